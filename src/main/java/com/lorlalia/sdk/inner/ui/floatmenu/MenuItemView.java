/*
 * The view of one menu entry: a word naming its page, dark on the light menu bar.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuItemView extends TextView {
	/**
	 * Indexed by MenuItem.TYPE's order: NEWS SERVICE GIFT GAME USER BBS.
	 */
	private static final String[] WORDS = {"公告", "客服", "礼包", "游戏", "用户", "论坛"};

	private final MenuItem menuItem;

	public MenuItemView(Context context, MenuItem menuItem) {
		super(context);
		this.menuItem = menuItem;
		setText(WORDS[menuItem.a().ordinal()]);
		setTextColor(Color.rgb(0x33, 0x33, 0x33));
		setGravity(Gravity.CENTER);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public MenuItem getMenuItem() {
		return menuItem;
	}
}
