/*
 * Calls View.postOnAnimation, so the Runnable runs on the next animation frame.
 */
package com.soltenix.app.secret.photo.zoom;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * API16才能使用；
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

	public static void postOnAnimation(View view, Runnable r) {
		view.postOnAnimation(r);
	}
}
