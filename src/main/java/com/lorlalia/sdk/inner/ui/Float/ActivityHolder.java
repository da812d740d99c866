/*
 * Keeps one Activity in a static field, replaced on every setActivity call.
 */
package com.lorlalia.sdk.inner.ui.Float;

import android.app.Activity;

/**
 * activity持有者
 * 
 */
public class ActivityHolder {
	private static Activity activity;

	public static void setActivity(Activity activity) {
		ActivityHolder.activity = activity;
	}

	public static Activity getActivity() {
		return activity;
	}
}
