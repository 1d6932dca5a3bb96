/*
 * Sends transport failures of the arrival check to ScanQRCodeSuccActivity's shared network-error
 * handler, logging under that activity's TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScanQRCodeSuccErrorListener implements Response.ErrorListener{

    final ScanQRCodeSuccActivity activity;

    ScanQRCodeSuccErrorListener(ScanQRCodeSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(ScanQRCodeSuccActivity.TAG);
    }
}
