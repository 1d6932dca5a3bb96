package com.shop.ui;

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
        activity.modelLoadingView.setVisibility(8);
        activity.seriesListView.setVisibility(8);
    }

    final CarTypeSelectActivity activity;
}
