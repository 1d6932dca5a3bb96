package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A network failure while loading the customer's cars shows the shared network-error message.
 */
class AddNewOrderErrorListener implements Response.ErrorListener {

    final AddNewOrderActivity activity;

    AddNewOrderErrorListener(AddNewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(AddNewOrderActivity.TAG);
    }
}
