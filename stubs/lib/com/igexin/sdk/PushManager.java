// Stand-in for Getui's com.igexin.sdk.PushManager (the push SDK is not available here):
// initialize is a no-op; setTag keeps the tags so they can be read back.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

	private static final PushManager INSTANCE = new PushManager();

	private Tag[] tags = new Tag[0];

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
	}

	public int setTag(Context context, Tag[] tags) {
		this.tags = tags;
		return 0;
	}

	public Tag[] getTags() {
		return tags;
	}
}
