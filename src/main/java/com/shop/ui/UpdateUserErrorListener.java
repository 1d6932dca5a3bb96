/*
 * Volley error callback for the personal-info update; any failure is passed to
 * EditPersonalInfoActivity.showNetworkError with that activity's tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateUserErrorListener implements Response.ErrorListener {

    final EditPersonalInfoActivity activity;

    UpdateUserErrorListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showNetworkError(EditPersonalInfoActivity.TAG);
    }
}
