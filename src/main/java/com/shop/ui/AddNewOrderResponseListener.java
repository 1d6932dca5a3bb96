/*
 * Handles the server's JSON reply to pushing a vehicle order from AddNewOrderActivity. Volley
 * calls onResponse, which logs the raw reply and then branches on its STATUS_CODE to log an error,
 * show a message or send the user to login.
 */
package com.shop.ui;

import com.qz.ycj.log.Logger;
import com.qz.ycj.util.MessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送车辆订单给车网通
 *
 */
class AddNewOrderResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final AddNewOrderActivity activity;

    AddNewOrderResponseListener(final AddNewOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(JSONObject object) {
        handlePushOrderResponse(object);
    }

    /**
     * 处理 推送车辆订单给车网通 返回结果
     */
    public void handlePushOrderResponse(JSONObject object) {
        Logger.tag(AddNewOrderActivity.TAG, 1).d("Response : %s", "pushOrder");
        Logger.tag(AddNewOrderActivity.TAG, 0).json(object.toString());
        try {
            // getInt throws JSONException when STATUS_CODE is absent or not numeric. Codes other
            // than 0, 1, 15 and 16 match no case and only reach dismissLoading.
            switch (object.getInt("STATUS_CODE")) {
                case 0:
                    Logger.tag(AddNewOrderActivity.TAG, 0).e("server error : %s", object.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(AddNewOrderActivity.TAG, 0).d("request success!");
                    MessageUtil.show(activity,"推送成功\n请在车网通-'我的-'->'待付款'订单中下拉刷新查找");
                    break;
                case 15:
                    Logger.tag(AddNewOrderActivity.TAG, 0).e("lack params!", new Object[0]);
                    break;
                case 16:
                    Logger.tag(AddNewOrderActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            // Any JSON failure, including a missing RESULT_MSG under code 0, lands here and skips
            // dismissLoading.
            Logger.tag(AddNewOrderActivity.TAG, 0).e(e, "JSONException");
        }
    }
}
