package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Transport failures of the registration code request show the shared network error.
 */
class RegisterSendCodeErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;
    RegisterSendCodeErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not read. Every failure shows the same message under
        // RegisterActivity's TAG.
        activity.showNetworkError(RegisterActivity.TAG);
    }
}
