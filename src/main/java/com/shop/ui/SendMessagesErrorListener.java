/*
 * Volley error callback for the SMS code request in ForgetPwdActivity; any failure is shown
 * through showNetworkError with that activity's tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendMessagesErrorListener implements Response.ErrorListener {

    final ForgetPwdActivity activity;

    SendMessagesErrorListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showNetworkError(ForgetPwdActivity.TAG);
    }
}
