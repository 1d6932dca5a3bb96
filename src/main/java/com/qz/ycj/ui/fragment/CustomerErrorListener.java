package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for the customer list. It forwards the error unchanged to
 * CustomerListFragment.onLoadError, the same method the success listener uses for failures.
 */
class CustomerErrorListener implements Response.ErrorListener {

    final CustomerListFragment fragment ;

    CustomerErrorListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.onLoadError(error);
    }
}
