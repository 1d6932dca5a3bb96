/*
 * On a failed save request for a time split, asks the time split activity to show its network
 * error under that activity's TAG.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TimeSplitSaveErrorListener
    implements Response.ErrorListener
{

    TimeSplitSaveErrorListener(TimeSplitActivity timesplitactivity)
    {
        super();
        activity = timesplitactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.showNetworkError(TimeSplitActivity.TAG);
    }

    final TimeSplitActivity activity;
}
