// Stand-in for Baidu location's com.baidu.location.BDLocationListener (the SDK is not available
// here): told each location the LocationClient finds.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
