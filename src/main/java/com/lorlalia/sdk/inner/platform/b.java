/*
 * The platform SDK's core as the floating centre sees it: the activity the SDK was initialised
 * with, and the account logout that the ball's dialog asks for.
 */
package com.lorlalia.sdk.inner.platform;

import android.content.Context;

import com.lorlalia.sdk.inner.ui.Float.ActivityHolder;
import com.mayisdk.msdk.ZSwanCore;

public class b {
	private static final b sInstance = new b();

	public static b a() {
		return sInstance;
	}

	public Context l() {
		return ActivityHolder.getActivity();
	}

	/**
	 * Logs the account out; the SDK then tells the game's listener through LoginOutCallback.
	 */
	public void h() {
		ZSwanCore.getInstance().logout();
	}
}
