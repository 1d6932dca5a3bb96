/*
 * Any link click in the login text opens the forgot-password screen; the link's href content is
 * ignored.
 */
package com.shop.ui;

import com.qz.ycj.util.OnLinkClickListener;

class LoginForgetPwdCallback implements OnLinkClickListener {

    final LoginActivity activity;

    LoginForgetPwdCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(String hrefContent) {
        ForgetPwdActivity.start(activity);
    }
}
