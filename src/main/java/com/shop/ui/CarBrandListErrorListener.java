/*
 * Reacts to a failed brand-list request by asking the car type selection activity to show its
 * network error under that activity's TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CarBrandListErrorListener
    implements Response.ErrorListener
{

    CarBrandListErrorListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.showNetworkError(CarTypeSelectActivity.TAG);
    }

    final CarTypeSelectActivity activity;
}
