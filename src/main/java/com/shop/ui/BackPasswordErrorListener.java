/*
 * Volley error callback for the password-reset request: every failure, whatever the error, goes to
 * ForgetPwdActivity.showNetworkError with that activity's log tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BackPasswordErrorListener implements Response.ErrorListener {

    final ForgetPwdActivity activity;

    BackPasswordErrorListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showNetworkError(ForgetPwdActivity.TAG);
    }
}
