package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Transport failures of registration requests show the shared network error.
 */
class RegisterErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;
    RegisterErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(RegisterActivity.TAG);
    }
}
