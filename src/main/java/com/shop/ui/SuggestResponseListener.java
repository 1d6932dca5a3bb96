/*
 * Handles the server reply to the feedback submission. After logging, the status code decides the
 * action. On success, a long toast is shown and the feedback screen closes. Status 16 opens the
 * login screen and closes it. Codes 0 and 15 are only logged, and other codes are ignored.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestResponseListener implements Response.Listener<JSONObject> {
    private final SuggestActivity activity;

    SuggestResponseListener(SuggestActivity that) {
        this.activity = that;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleSuggestResponse(response);
    }

    public void handleSuggestResponse(JSONObject msg) {

        Logger.create(SuggestActivity.TAG, 1).info("Response : %s", "saveFeedback");
        Logger.create(SuggestActivity.TAG, 0).error(msg.toString());
        try {
            int status = msg.getInt("STATUS_CODE");
            switch (status) {
                case 1:
                    Logger.create(SuggestActivity.TAG, 0).info("request success!");
                    Toast.makeText(activity, "\u8c22\u8c22\u60a8\u7684\u53cd\u9988!", Toast.LENGTH_LONG).show();
                    activity.finish();
                    break;
                case 0:
                    Logger.create(SuggestActivity.TAG, 0).error("server error : %s", msg.getString("RESULT_MSG"));
                    break;
                case 16: // 用户异地登录
                    Logger.create(SuggestActivity.TAG, 0).info("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                case 15: // 参数缺失
                    Logger.create(SuggestActivity.TAG, 0).error("lack params!");
                    break;
                default: {
                    break;
                }
            }
            // Runs after every branch, including those that have already called finish.
            activity.dismissLoading();
        } catch (JSONException e) {
            // A missing STATUS_CODE, or a missing RESULT_MSG under status 0, lands here and skips
            // dismissLoading.
            Logger.create(SuggestActivity.TAG, 0).exception(e, "JSONException");
        }

    }
}
