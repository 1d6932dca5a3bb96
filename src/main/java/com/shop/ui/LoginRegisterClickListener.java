/*
 * Tapping register opens the registration screen on top of the login activity.
 */
package com.shop.ui;

import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RegisterActivity.start(activity);
    }
}
