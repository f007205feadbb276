// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the SDK is not available here):
// there is nothing to set up, sharing goes through Android's own chooser.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
