/*
 * Week-tab handler: it highlights the week tab, returns the yesterday tab to its plain style, and
 * reloads the home totals for the last seven days up to now.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.R;

class WeekTabClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	WeekTabClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.yesterdayTab.setBackgroundResource(R.drawable.left_shape);
		fragment.yesterdayTab.setTextColor(fragment.getResources().getColor(R.color.main_orange));
		fragment.weekTab.setBackgroundResource(R.drawable.right_blue_shape);
		fragment.weekTab.setTextColor(fragment.getResources().getColor(R.color.white));
		// Both ends of the range are sent as decimal millisecond strings.
		fragment.loadHomeInfo(HomeFragment.weekStartMillis() + "", System.currentTimeMillis() + "");
	}
}
