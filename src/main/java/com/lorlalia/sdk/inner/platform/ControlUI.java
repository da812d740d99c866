/*
 * Shows the floating centre's pages: a dialog over the SDK's activity holding a WebView that loads
 * the shipped address (string resource lorlalia_web_address) followed by the page type's name.
 */
package com.lorlalia.sdk.inner.platform;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public class ControlUI {
	public enum WEB_TYPE {
		NEWS, SERVICE, GIFT, GAME, BBS, USER
	}

	private static final ControlUI sInstance = new ControlUI();

	public static ControlUI a() {
		return sInstance;
	}

	public void a(WEB_TYPE type) {
		Context context = b.a().l();
		int addressId = context.getResources().getIdentifier("lorlalia_web_address", "string", context.getPackageName());
		WebView webView = new WebView(context);
		// Keeps the page inside the dialog instead of handing it to a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(context.getString(addressId) + type.name().toLowerCase(Locale.ROOT));
		Dialog dialog = new Dialog(context);
		dialog.setContentView(webView);
		dialog.show();
	}
}
