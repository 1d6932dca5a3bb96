/*
 * Processes the JSON reply to the exchange-detail request for ExChangeDetailActivity. On success
 * handleResponse maps the whole reply onto ExChangeDetailBean with Gson and hands it to
 * bindDetail. Code 16, logged as a login on another mobile, opens LoginActivity and closes this
 * screen. Server errors and missing-parameter replies are only logged, and the loading indicator
 * is dismissed after any status.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.ExChangeDetailBean;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ExChangeDetailResponseListener implements Response.Listener {

    final ExChangeDetailActivity activity;

    ExChangeDetailResponseListener(ExChangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.with(ExChangeDetailActivity.TAG, 1).debug("Response : %s", "updateUser");
        Logger.with(ExChangeDetailActivity.TAG, 0).error(response.toString());
        try {
            int stateCode = response.getInt("STATUS_CODE");
            switch (stateCode) {
                case 0:
                    String message = response.getString("RESULT_MSG");
                    Logger.with(ExChangeDetailActivity.TAG, 0).error("server error : %s", message);
                    break;
                case 1:
                    Logger.with(ExChangeDetailActivity.TAG, 0).debug("request success!");
                    // Gson parses the full reply string, so the bean's fields are matched against
                    // the reply's top-level keys, not against a nested object.
                    ExChangeDetailBean detail = new Gson().fromJson(response.toString(), ExChangeDetailBean.class);
                    this.activity.bindDetail(detail);
                    break;
                case 15:
                    Logger.with(ExChangeDetailActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    Logger.with(ExChangeDetailActivity.TAG, 0).debug("user login on other mobile , please re-login!");
                    // LoginActivity is started before finish, so the user lands on the login
                    // screen rather than on whatever screen was below this one.
                    LoginActivity.start(this.activity);
                    this.activity.finish();
                    break;
            }
            this.activity.dismissLoading();
        } catch (JSONException e) {
            Logger.with(ExChangeDetailActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
