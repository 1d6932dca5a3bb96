/*
 * Passes a Volley failure unchanged to onLoadError of the WaitHomeServListFragment it holds.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WaitHomeServErrorListener implements Response.ErrorListener
{

    final WaitHomeServListFragment fragment;

    WaitHomeServErrorListener(WaitHomeServListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onErrorResponse(VolleyError error)
    {
        fragment.onLoadError(error);
    }
}
