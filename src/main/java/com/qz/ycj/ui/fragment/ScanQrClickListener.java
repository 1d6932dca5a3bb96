/*
 * Click handler in the user center that opens the QR-code scanning screen from the fragment's
 * current activity.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.shop.ui.ScanQRCodeActivity;

class ScanQrClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;
	ScanQrClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		ScanQRCodeActivity.start(fragment.getActivity());
	}
}
