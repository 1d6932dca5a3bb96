/*
 * Handles the server reply to the rankings request for the statistics screen. On success, the
 * RANDARR text is parsed with Gson into ranking beans, and at most the first three replace the
 * adapter's rows. Status 16 sends the user to the login screen and finishes the activity. Codes 0
 * and 15 are only logged, and other codes are ignored.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.RankBean;
import com.qz.ycj.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class RankingsResponseListener implements Response.Listener<JSONObject> {

    private final StatisticsActivity activity;

    RankingsResponseListener(StatisticsActivity that) {
        this.activity = that;
    }

    @Override
    public void onResponse(JSONObject msg) {
        handleRankingsResponse(msg);
    }

    public void handleRankingsResponse(JSONObject msg) {
        Logger.create(StatisticsActivity.TAG, 1).info("Response : %s", "getRankings");
        Logger.create(StatisticsActivity.TAG, 0).error(msg.toString());
        try {
            int status_code = msg.getInt("STATUS_CODE");
            switch (status_code) {
                case 1:
                    Logger.create(StatisticsActivity.TAG, 0).info("request success!");
                    // The array text is read as a string and parsed by Gson, with the type token
                    // keeping the element type.
                    String rankings = msg.getString("RANDARR");
                    Gson gson = new Gson();
                    List<RankBean> rankList = gson.fromJson(rankings, new RankListTypeToken(this).getType());
                    List<RankBean> top3 = new ArrayList<>();
                    // A null or empty list leaves the adapter's current rows untouched. For
                    // example, 5 entries keep indices 0 to 2, and 2 entries are all kept.
                    if (rankList != null && rankList.size() > 0) {
                        if (rankList.size() > 3) {
                            // The entries are copied into a new list, so the adapter does not hold
                            // a view backed by the parsed list.
                            top3.addAll(rankList.subList(0, 3));
                        } else {
                            top3.addAll(rankList);
                        }
                        activity.adapter.replaceAll(top3);
                    }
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
