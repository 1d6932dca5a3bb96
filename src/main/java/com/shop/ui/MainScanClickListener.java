/*
 * The scan button opens the QR capture screen with mode 2 and a fixed server string.
 */
package com.shop.ui;

import android.view.View;

import com.lxq.zxingqr.CaptureActivity;

class MainScanClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CaptureActivity.start(activity, 2, "203.0.113.1:888");
    }
}
