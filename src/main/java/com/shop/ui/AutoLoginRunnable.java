/*
 * Runnable that logs an automatic-login debug message, then asks the splash activity to check the
 * server status.
 */
package com.shop.ui;

import com.qz.ycj.log.Logger;

class AutoLoginRunnable implements Runnable {
    private final SplashActivity activity;

    AutoLoginRunnable(SplashActivity that) {
        this.activity = that;
    }

    @Override
    public void run() {
        Logger.create(SplashActivity.TAG, 0).debug("user login auto");
        activity.checkServerStatus();
    }
}
