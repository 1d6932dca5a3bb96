package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.api.UserSession;
import com.shop.ui.LoginActivity;

import io.rong.imkit.RongIM;

class LogoutClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;
	LogoutClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		// The sign-out flag is persisted before the login screen opens, and the IM connection is
		// dropped last.
		UserSession.getUser().setIsSignOut(true);
		UserSession.saveUser();
		LoginActivity.start(fragment.getActivity());
		//融云退出登录
		RongIM.getInstance().disconnect();
	}
}
