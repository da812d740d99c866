/*
 * One entry of the floating menu: the page it opens and who hears its clicks.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.view.View;

public class MenuItem {
	public enum TYPE {
		NEWS, SERVICE, GIFT, GAME, USER, BBS
	}

	private final TYPE type;
	private final View.OnClickListener onClickListener;

	public MenuItem(TYPE type, View.OnClickListener onClickListener) {
		this.type = type;
		this.onClickListener = onClickListener;
	}

	public TYPE a() {
		return type;
	}

	public View.OnClickListener c() {
		return onClickListener;
	}
}
