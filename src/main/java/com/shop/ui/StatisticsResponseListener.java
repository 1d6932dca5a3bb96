/*
 * Handles the server reply to the order statistics request. After the reply is logged, its status
 * code selects the action. On success, the whole reply is mapped by Gson onto a statistics bean
 * stored on the activity, which is then asked to refresh. Status 16 sends the user to the login
 * screen and finishes the activity. Codes 0 and 15 are only logged, and any other code is ignored.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.StatisicsBean;

import org.json.JSONException;
import org.json.JSONObject;

class StatisticsResponseListener implements Response.Listener<JSONObject> {

    private final StatisticsActivity activity;

    StatisticsResponseListener(StatisticsActivity that) {
        this.activity = that;
    }

    @Override
    public void onResponse(JSONObject msg) {
        handleStatisticsResponse(msg);
    }

    public void handleStatisticsResponse(JSONObject msg) {
        Logger.create(StatisticsActivity.TAG, 1).info("Response : %s", "getOrderStatisics");
        Logger.create(StatisticsActivity.TAG, 0).error(msg.toString());
        try {
            int status_code = msg.getInt("STATUS_CODE");
            switch (status_code) {
                case 1:
                    Logger.create(StatisticsActivity.TAG, 0).info("request success!");
                    Gson gson = new Gson();
                    // The full reply, not a nested field, is parsed, so the bean's fields match
                    // the response's top-level keys. The field must be set before
                    // refreshStatistics reads it.
                    activity.statisticsBean = gson.fromJson(msg.toString(), StatisicsBean.class);
                    activity.refreshStatistics();
                    break;
                case 0:
                    Logger.create(StatisticsActivity.TAG, 0).error("server error : %s", msg.getString("RESULT_MSG"));
                    break;
                case 15: // 参数缺失
                    Logger.create(StatisticsActivity.TAG, 0).error("lack params!");
                    break;
                case 16: // 用户异地登录
                    Logger.create(StatisticsActivity.TAG, 0).info("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                default: {
                    break;
                }
            }
        } catch (JSONException e) {
            Logger.create(StatisticsActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
