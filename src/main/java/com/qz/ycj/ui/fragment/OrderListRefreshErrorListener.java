/*
 * Passes any Volley failure for its request straight to the owning WaitEvaluateOrderFragment's
 * onLoadError, and adds no handling of its own.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderListRefreshErrorListener implements Response.ErrorListener {

    final WaitEvaluateOrderFragment owner;

    OrderListRefreshErrorListener(WaitEvaluateOrderFragment waitEvaluateOrderFragment) {
        owner = waitEvaluateOrderFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        owner.onLoadError(volleyerror);
    }
}
