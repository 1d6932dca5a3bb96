/*
 * Click handler on the home screen that opens the order query screen from the home fragment's
 * current activity.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.QueryOrderActivity;

class QueryOrderClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	QueryOrderClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		QueryOrderActivity.start(fragment.getActivity());
	}

}
