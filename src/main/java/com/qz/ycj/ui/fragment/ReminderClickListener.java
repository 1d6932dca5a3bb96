/*
 * Click handler on the home screen that opens the reminder screen from the home fragment's current
 * activity.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.ReminderActivity;

class ReminderClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	ReminderClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		ReminderActivity.start(fragment.getActivity());
	}

}
