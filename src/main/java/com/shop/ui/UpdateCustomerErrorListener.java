/*
 * Volley error callback for the customer update; it reaches EditCustomerInfoActivity through its
 * parent click listener and reports any failure through showNetworkError.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateCustomerErrorListener implements Response.ErrorListener {

    final UpdateCustomerClickListener parent;

    UpdateCustomerErrorListener(UpdateCustomerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.parent.activity.showNetworkError(EditCustomerInfoActivity.TAG);
    }
}
