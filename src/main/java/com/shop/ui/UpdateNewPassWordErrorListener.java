/*
 * When the new-password update request fails, shows the activity's network error under
 * UpdateNewPassWordActivity's TAG. Nothing else in the activity changes.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateNewPassWordErrorListener
    implements Response.ErrorListener
{

    UpdateNewPassWordErrorListener(UpdateNewPassWordActivity updatenewpasswordactivity)
    {
        super();
        activity = updatenewpasswordactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.showNetworkError(UpdateNewPassWordActivity.TAG);
    }

    final UpdateNewPassWordActivity activity;
}
