package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.MerchantOrderActivity;

class MerchantOrderClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	MerchantOrderClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		// The activity comes from the fragment when clicked, not when the listener is built.
		MerchantOrderActivity.start(fragment.getActivity());
	}
}
