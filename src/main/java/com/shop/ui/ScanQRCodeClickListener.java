/*
 * Calls the scan screen's showShare when its view is clicked.
 */
package com.shop.ui;

import android.view.View;

class ScanQRCodeClickListener implements View.OnClickListener {

    final ScanQRCodeActivity activity;

    ScanQRCodeClickListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShare();
    }

}
