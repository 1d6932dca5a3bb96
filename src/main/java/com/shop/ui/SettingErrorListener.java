/*
 * Network error callback for settings-screen requests that passes the failure to the settings
 * activity's network error display with its log tag.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SettingErrorListener implements Response.ErrorListener {

    private final SettingActivity activity;

    SettingErrorListener(SettingActivity that) {
        this.activity = that;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.showNetworkError(SettingActivity.TAG);
    }
}
