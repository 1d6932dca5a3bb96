/*
 * Opens the shop-selection screen, passing the code 101, only when the session user's shop list is
 * non-null; an empty list still opens it.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.ScreenShopActivity;
import com.qz.ycj.api.UserSession;

class ScreenShopClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	ScreenShopClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		if (UserSession.getUser().getShopArr() != null) {
			ScreenShopActivity.start(fragment.getActivity(), 101);
		}
	}
}
