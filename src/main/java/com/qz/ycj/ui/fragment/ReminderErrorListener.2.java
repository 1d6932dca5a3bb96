package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reminder failures reuse the list load error handling.
 */
class ReminderErrorListener implements Response.ErrorListener {

    final OrderListFragment2 owner;

    ReminderErrorListener(OrderListFragment2 orderlistfragment2) {
        owner = orderlistfragment2;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        owner.onLoadError(volleyerror);
    }
}
