/*
 * Routes transport failures of the remark submission to RemarkActivity's shared network-error
 * handler, which logs under its TAG and closes the loading dialog.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RemarkErrorListener implements Response.ErrorListener{

    final RemarkActivity activity;

    RemarkErrorListener(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNetworkError(RemarkActivity.TAG);
    }
}
