package com.soltenix.app.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to physical pixels using the display's density factor.
 */
public class DensityUtil {

	/**
	 * 根据手机的分辨率从 dp 转成 px
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5, so
		// 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
