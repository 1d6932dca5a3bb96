/*
 * Runnable that opens the login screen from the splash activity and finishes the splash so it
 * leaves the back stack.
 */
package com.shop.ui;

import android.content.Intent;

class LoginStarter implements Runnable {

    private final SplashActivity activity;

    LoginStarter(SplashActivity that) {
        this.activity = that;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
