/*
 * Volley error callback for the exchange-detail request: every failure goes to showNetworkError
 * with ExChangeDetailActivity's tag, and the VolleyError itself is not inspected.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ExChangeDetailErrorListener implements Response.ErrorListener {

    final ExChangeDetailActivity activity;

    ExChangeDetailErrorListener(ExChangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showNetworkError(ExChangeDetailActivity.TAG);
    }
}
