package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Lets list load failures reach the fragment's common error handler.
 */
class OrderListErrorListener implements Response.ErrorListener {

    final OrderListFragment2 owner;

    OrderListErrorListener(OrderListFragment2 orderlistfragment2) {
        owner = orderlistfragment2;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        owner.onLoadError(volleyerror);
    }
}
