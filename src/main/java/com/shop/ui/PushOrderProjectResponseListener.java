/*
 * Handles the server's JSON reply to pushing an order project from OrderDetailActivity. onResponse
 * logs it and branches on STATUS_CODE; on success it shows a fixed message telling the user where
 * to find the pushed order.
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
 class PushOrderProjectResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final OrderDetailActivity activity;

     PushOrderProjectResponseListener(final OrderDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public void onResponse(JSONObject object) {
        handlePushProjectResponse(object);
    }

    /**
     * 处理 推送车辆订单给车网通 返回结果
     */
    public void handlePushProjectResponse(JSONObject object) {
        Logger.tag(OrderDetailActivity.TAG, 1).d("Response : %s", "pushOrderProject");
        Logger.tag(OrderDetailActivity.TAG, 0).json(object.toString());
        try {
            // A missing STATUS_CODE throws JSONException. Unlisted codes just reach
            // dismissLoading.
            switch (object.getInt("STATUS_CODE")) {
                case 0:
                    Logger.tag(OrderDetailActivity.TAG, 0).e("server error : %s", object.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(OrderDetailActivity.TAG, 0).d("request success!");
                    // Success shows a message but, unlike the cancel reply, keeps this screen
                    // open.
                    MessageUtil.show(activity,"推送成功\n请在车网通-'我的-'->'待付款'订单中下拉刷新查找");
                    break;
                case 15:
                    Logger.tag(OrderDetailActivity.TAG, 0).e("lack params!", new Object[0]);
                    break;
                case 16:
                    Logger.tag(OrderDetailActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    // Code 16 opens LoginActivity and finishes this screen, so the user has to
                    // sign in again.
                    activity.finish();
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            // JSON failures land here and skip dismissLoading.
            Logger.tag(OrderDetailActivity.TAG, 0).e(e, "JSONException");
        }
    }
}
