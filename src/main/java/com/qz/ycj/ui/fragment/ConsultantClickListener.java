/*
 * Click handler on the home screen that opens the consultant management screen from the home
 * fragment's current activity.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.ConsultantManagementActivity;

class ConsultantClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	ConsultantClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		ConsultantManagementActivity.start(fragment.getActivity());
	}

}
