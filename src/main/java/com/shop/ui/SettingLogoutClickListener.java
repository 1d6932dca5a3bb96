/*
 * Marks the session user as signed out and saves that before opening the login screen and
 * disconnecting the RongIM client; SettingActivity itself is not finished here.
 */
package com.shop.ui;

import android.view.View;

import com.qz.ycj.api.UserSession;

import io.rong.imkit.RongIM;

class SettingLogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 设置退出登录状态
        UserSession.getUser().setIsSignOut(true);
        UserSession.saveUser();
        LoginActivity.start(activity);
        RongIM.getInstance().disconnect();
    }
}
