/*
 * Forwards a Volley network or HTTP failure of the keyword order search unchanged to the
 * fragment's onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class KeywordOrderErrorListener implements Response.ErrorListener
{

    final SearchResultFragment fragment;

    KeywordOrderErrorListener(SearchResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onErrorResponse(VolleyError error)
    {
        fragment.onLoadError(error);
    }
}
