/*
 * Loads the SDK's images from the app's drawables, by name.
 */
package com.lorlalia.sdk.inner.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorlalia.sdk.inner.platform.b;

public class uiUtils {
	public static Bitmap a(String name) {
		Context context = b.a().l();
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return BitmapFactory.decodeResource(context.getResources(), id);
	}
}
