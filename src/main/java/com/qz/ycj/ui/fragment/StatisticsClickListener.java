/*
 * Click handler on the home screen that opens the statistics screen from the home fragment's
 * current activity.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.StatisticsActivity;

class StatisticsClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	StatisticsClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		StatisticsActivity.start(fragment.getActivity());
	}

}
