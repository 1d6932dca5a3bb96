/*
 * Forwards any Volley request failure to the activity's network-error display, tagged with
 * CarTypeSelectActivity.TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CarTypeErrorListener implements Response.ErrorListener {

    final CarTypeSelectActivity activity;

    CarTypeErrorListener(CarTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(CarTypeSelectActivity.TAG);
    }
}
