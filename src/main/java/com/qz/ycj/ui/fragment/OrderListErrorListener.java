/*
 * Forwards a failed order-list request from Volley to the fragment's onLoadError. A network
 * failure then ends the page load the same way server errors do.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderListErrorListener implements Response.ErrorListener {

    final ReminderTabThreeFragment owner;

    OrderListErrorListener(ReminderTabThreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        owner.onLoadError(volleyerror);
    }
}
