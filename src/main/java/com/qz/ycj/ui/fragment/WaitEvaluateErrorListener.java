/*
 * Sends a Volley failure of the wait-evaluate order request unchanged to the list fragment's
 * onLoadError.
 */
package com.qz.ycj.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WaitEvaluateErrorListener implements Response.ErrorListener
{

    final WaitEvaluateListFragment fragment;

    WaitEvaluateErrorListener(WaitEvaluateListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onErrorResponse(VolleyError error)
    {
        fragment.onLoadError(error);
    }
}
