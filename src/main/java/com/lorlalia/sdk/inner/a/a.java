/*
 * The SDK's debug log.
 */
package com.lorlalia.sdk.inner.a;

import android.util.Log;

public class a {
	public static void a(String msg) {
		Log.d("lorlalia", msg);
	}
}
