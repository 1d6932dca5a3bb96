/*
 * Runnable that starts the intro screen from the splash activity, then finishes the splash so Back
 * does not return to it.
 */
package com.shop.ui;

import android.content.Intent;

class IntroStarter implements Runnable {
    private final SplashActivity activity;

    IntroStarter(SplashActivity that) {
        this.activity = that;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(activity, IntroActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
