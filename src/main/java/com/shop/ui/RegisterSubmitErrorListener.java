/*
 * Volley failure callback that ignores the error details and shows the activity's shared network
 * error under RegisterActivity.TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterSubmitErrorListener implements Response.ErrorListener{

    final RegisterActivity activity;

    RegisterSubmitErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(RegisterActivity.TAG);
    }
}
