// Stand-in for Baidu location's com.baidu.location.LocationClientOption (the SDK is not available
// here): LocationClient reports what Android's LocationManager knows, so the settings change nothing.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode locationMode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setIsNeedAddress(boolean needAddress) {
	}
}
