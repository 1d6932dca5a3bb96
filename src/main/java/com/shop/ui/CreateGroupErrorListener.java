/*
 * Routes a failed create-group network call to the main activity's showNetworkError, passing
 * MainActivity.TAG as the tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CreateGroupErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    CreateGroupErrorListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showNetworkError(MainActivity.TAG);
    }
}
