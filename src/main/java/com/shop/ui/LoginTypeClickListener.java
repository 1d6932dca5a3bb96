/*
 * Handles taps on the three role rows in the login-type popup. The tapped row sets the login label
 * and the highlight colour, and it resets the other two rows to the neutral colour. It also sets
 * activity.userType, which LoginResponseListener later reads to choose the main screen, and then
 * closes the popup. Only the merchant role shows the forgot-password and register links; the group
 * and platform roles hide them.
 */
package com.shop.ui;

import android.graphics.Color;
import android.view.View;

import com.qz.ycj.R;

class LoginTypeClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginTypeClickListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // An ID matching none of the three rows changes nothing and leaves the popup open.
        switch (view.getId()) {
            case R.id.groupRoleView:
                activity.loginTypeView.setText("集团登录");
                activity.forgetPwdView.setVisibility(View.GONE);
                activity.registerView.setVisibility(View.GONE);
                activity.groupRoleView.setTextColor(Color.parseColor("#15b374"));
                activity.merchantRoleView.setTextColor(Color.parseColor("#333333"));
                activity.platformRoleView.setTextColor(Color.parseColor("#333333"));
                // Group role maps to userType 2.
                activity.userType = 2;
                activity.rolePopup.dismiss();
                break;
            case R.id.merchantRoleView:
                activity.loginTypeView.setText("商户登录");
                activity.forgetPwdView.setVisibility(View.VISIBLE);
                activity.registerView.setVisibility(View.VISIBLE);
                activity.groupRoleView.setTextColor(Color.parseColor("#333333"));
                activity.merchantRoleView.setTextColor(Color.parseColor("#15b374"));
                activity.platformRoleView.setTextColor(Color.parseColor("#333333"));
                // Merchant role maps to userType 1, which routes to MainActivity after login.
                activity.userType = 1;
                activity.rolePopup.dismiss();
                break;
            case R.id.platformRoleView:
                activity.loginTypeView.setText("平台登录");
                activity.forgetPwdView.setVisibility(View.GONE);
                activity.registerView.setVisibility(View.GONE);
                activity.groupRoleView.setTextColor(Color.parseColor("#333333"));
                activity.merchantRoleView.setTextColor(Color.parseColor("#333333"));
                activity.platformRoleView.setTextColor(Color.parseColor("#15b374"));
                // Platform role maps to userType 3.
                activity.userType = 3;
                activity.rolePopup.dismiss();
                break;
        }
    }
}
