/*
 * Volley failure callback for the address submit. It reaches the activity through the click
 * listener that sent the request and shows the shared network error.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReceiptAddressErrorListener implements Response.ErrorListener {
    final ReceiptAddressSubmitClickListener receiptAddress;
    ReceiptAddressErrorListener(ReceiptAddressSubmitClickListener receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        receiptAddress.activity.showNetworkError(ReceiptAddressActivity.TAG);
    }
}
