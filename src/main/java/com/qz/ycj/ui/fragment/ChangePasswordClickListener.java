/*
 * Click handler that opens the password-change screen, using the owning user-center fragment's
 * current activity as the launching context.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.UpdateNewPassWordActivity;

class ChangePasswordClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;
	ChangePasswordClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		UpdateNewPassWordActivity.start(fragment.getActivity());
	}

}
