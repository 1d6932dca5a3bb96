/*
 * Tapping the login-type label drops the role popup down beneath that label, 20 pixels lower.
 */
package com.shop.ui;

import android.view.View;

class LoginPopupClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginPopupClickListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // If the popup has not been created, the tap does nothing.
        if (activity.rolePopup != null) {
            activity.rolePopup.showAsDropDown(activity.loginTypeView, 0, 20);
        }
    }
}
