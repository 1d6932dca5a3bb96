/*
 * When the password change request fails, shows the activity's network error under
 * UpdatePassWordActivity's TAG. Nothing else in the activity changes.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdatePassWordErrorListener
    implements Response.ErrorListener
{

    UpdatePassWordErrorListener(UpdatePassWordActivity updatepasswordactivity)
    {
        super();
        activity = updatepasswordactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.showNetworkError(UpdatePassWordActivity.TAG);
    }

    final UpdatePassWordActivity activity;
}
