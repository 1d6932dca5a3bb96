/*
 * Handles the server's JSON reply to cancelling an order from OrderDetailActivity. onResponse logs
 * it and branches on STATUS_CODE; on success it returns result code 2 to the caller and closes the
 * screen.
 */
package com.shop.ui;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCancelResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final OrderDetailActivity activity;

    OrderCancelResponseListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleCancelResponse(object);
    }

    public void handleCancelResponse(JSONObject object) {
        Logger.tag(OrderDetailActivity.TAG, 1).d("Response : %s", "updateOrderStatusForCancle");
        Logger.tag(OrderDetailActivity.TAG, 0).json(object.toString());
        try {
            // getInt throws JSONException if STATUS_CODE is absent or not numeric. Unlisted codes
            // reach only dismissLoading.
            switch (object.getInt("STATUS_CODE")) {
                case 0:
                    Logger.tag(OrderDetailActivity.TAG, 0).e("server error : %s", object.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(OrderDetailActivity.TAG, 0).d("request success!");
                    // setResult must come before finish, or the caller that started this screen
                    // for a result would not receive code 2 in onActivityResult.
                    activity.setResult(2);// 返回状态码为 2
                    activity.finish();
                    break;
                case 15:
                    Logger.tag(OrderDetailActivity.TAG, 0).e("lack params!", new Object[0]);
                    break;
                case 16:
                    Logger.tag(OrderDetailActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            // JSON failures end here without reaching dismissLoading.
            Logger.tag(OrderDetailActivity.TAG, 0).e(e, "JSONException");
        }
    }
}
