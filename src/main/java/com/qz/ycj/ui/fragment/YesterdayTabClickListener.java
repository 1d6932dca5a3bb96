/*
 * Yesterday-tab handler, the mirror of the week tab: it highlights this tab, resets the week tab,
 * and reloads the totals from yesterday's midnight to today's midnight.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.R;

class YesterdayTabClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	YesterdayTabClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.yesterdayTab.setBackgroundResource(R.drawable.left_blue_shape);
		fragment.yesterdayTab.setTextColor(fragment.getResources().getColor(R.color.white));
		fragment.weekTab.setBackgroundResource(R.drawable.right_shape);
		fragment.weekTab.setTextColor(fragment.getResources().getColor(R.color.main_orange));
		// HomeFragment.refreshShopName also reaches this path through performClick, so a shop
		// change always reloads the yesterday range.
		fragment.loadHomeInfo(HomeFragment.yesterdayStartMillis() + "",HomeFragment.todayStartMillis() + "");
	}
}
