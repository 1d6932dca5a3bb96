package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Sends every Volley failure of OrderListFragment3's request to its onLoadError.
 */
class OrderListFragmentErrorListener implements Response.ErrorListener {

    final OrderListFragment3 fragment;

    OrderListFragmentErrorListener(OrderListFragment3 orderlistfragment3) {
        fragment = orderlistfragment3;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        fragment.onLoadError(volleyerror);
    }
}
