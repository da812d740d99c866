/*
 * Layout helpers of the floating menu.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.content.Context;
import android.widget.FrameLayout;

public class c {
	/**
	 * dp to pixels, rounded.
	 */
	public static int a(int dp, Context context) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static FrameLayout.LayoutParams a(int width, int height) {
		return new FrameLayout.LayoutParams(width, height);
	}
}
