/*
 * On a failed hot-brand request, shows the activity's network error. It also hides the model
 * loading view and the series list with GONE, which frees their layout space as well.
 */
package com.shop.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HotCarBrandErrorListener
    implements Response.ErrorListener
{

    HotCarBrandErrorListener(CarTypeSelectActivity cartypeselectactivity)
    {
        super();
        activity = cartypeselectactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.showNetworkError(CarTypeSelectActivity.TAG);
        activity.modelLoadingView.setVisibility(View.GONE);
        activity.seriesListView.setVisibility(View.GONE);
    }

    final CarTypeSelectActivity activity;
}
