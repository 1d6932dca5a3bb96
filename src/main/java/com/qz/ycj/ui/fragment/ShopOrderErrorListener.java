/*
 * Hands a Volley failure of the shop time-range order request straight to the fragment's
 * onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopOrderErrorListener implements Response.ErrorListener
{

    final SearchResultFragment fragment;

    ShopOrderErrorListener(SearchResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onErrorResponse(VolleyError error)
    {
        fragment.onLoadError(error);
    }
}
