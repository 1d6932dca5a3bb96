/*
 * Handles the server reply to the time-split screen's schedule request. After logging, the status
 * code decides the action. On success, RESULT_DATA is parsed into time-split beans, and the first
 * bean's schedule array becomes the adapter's data. Status 16 sends the user to login and finishes
 * the activity. Codes 0 and 15 are only logged. The loading indicator is dismissed unless a
 * JSONException is thrown.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.TimeSplitBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class TimeSplitResponseListener implements Response.Listener<JSONObject> {

    private final TimeSplitActivity activity;

    TimeSplitResponseListener(TimeSplitActivity that) {
        this.activity = that;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleTimeSplitResponse(response);
    }

    public void handleTimeSplitResponse(JSONObject msg) {

        Logger.create(TimeSplitActivity.TAG, 1).info("Response : %s", "saveFeedback");
        Logger.create(TimeSplitActivity.TAG, 0).error(msg.toString());
        try {
            int status = msg.getInt("STATUS_CODE");
            switch (status) {
                case 1:
                    Logger.create(TimeSplitActivity.TAG, 0).info("request success!");
                    String res = msg.getString("RESULT_DATA");
                    Gson gson = new Gson();
                    List<TimeSplitBean> scheduleList = gson.fromJson(res, new ScheduleListTypeToken(this).getType());
                    // Only the first bean is used, and an empty list passes null instead. For
                    // example, if three beans are returned, only the schedules of index 0 are
                    // shown.
                    activity.scheduleAdapter.setNewData(scheduleList.isEmpty() ? null : scheduleList.get(0).getScheduleArray());
                    break;
                case 0:
                    Logger.create(TimeSplitActivity.TAG, 0).error("server error : %s", msg.getString("RESULT_MSG"));
                    break;
                case 16: // 用户异地登录
                    Logger.create(TimeSplitActivity.TAG, 0).info("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                case 15: // 参数缺失
                    Logger.create(TimeSplitActivity.TAG, 0).error("lack params!");
                    break;
                default: {
                    break;
                }
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.create(TimeSplitActivity.TAG, 0).exception(e, "JSONException");
        }

    }
}
