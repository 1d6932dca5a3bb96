/*
 * Applies the server's service-permission reply to the logged-in user. On STATUS_CODE 1 it reads
 * ALLOW_FORWARD and ALLOW_CREATE_GROUP and stores each one as a boolean on UserSession's user.
 * Codes 0 and 15 are only logged. The main activity's loading indicator is dismissed afterwards
 * unless a JSON read failed.
 */
package com.shop.ui;

import com.android.volley.Response;

import com.qz.ycj.api.UserSession;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ServicePowerResponseListener implements Response.Listener<JSONObject> {
    final MainActivity activity;

    ServicePowerResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleResponse(object);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(MainActivity.TAG, 1).debug(
                "Response : %s", "getServPower");
        Logger.withTag(MainActivity.TAG, 0).json(
                response.toString());
        try {
            int statusCode = response.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.withTag(MainActivity.TAG, 0)
                            .debug("request success!");
                    // Both values are read before either is stored, so a missing
                    // ALLOW_CREATE_GROUP leaves both flags as they were.
                    int allowForward = response.getInt("ALLOW_FORWARD");
                    int allowCreateGroup = response.getInt("ALLOW_CREATE_GROUP");
                    // Any nonzero value counts as allowed: 1 or 2 give true, and only 0 gives
                    // false. UserSession.getUser() is called once for each flag.
                    UserSession.getUser().setAllowForward(allowForward != 0);
                    UserSession.getUser().setAllowCreateGroup(
                            allowCreateGroup != 0);
                    break;
                case 0:
                    Logger.withTag(MainActivity.TAG, 0).error(
                            "server error : %s",
                            response.getString("RESULT_MSG"));
                    break;
                case 15:
                    Logger.withTag(MainActivity.TAG, 0).error(
                            "lack params!");
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException ex) {
            Logger.withTag(MainActivity.TAG, 0).exception(ex,
                    "JSONException");
        }
    }
}
