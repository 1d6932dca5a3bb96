/*
 * Handles the order-detail fetch for the merchant order detail screen. After logging, STATUS_CODE
 * 1 makes Gson deserialize the whole response into an OrderDetailBean, which is stored in the
 * activity's orderDetail field and passed to bindOrderDetail. Codes 0 and 15 are logged, and code
 * 16 sends the user to login and closes the screen. Afterwards the loading indicator is dismissed
 * unless a JSON read threw.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.OrderDetailBean;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class MerchantOrderDetailResponseListener implements Response.Listener<JSONObject> {
    final MerchantOrderDetailActivity activity;

    MerchantOrderDetailResponseListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleResponse(object);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(MerchantOrderDetailActivity.TAG,
                1).debug("Response : %s",
                "getOrderDetails");
        Logger.withTag(MerchantOrderDetailActivity.TAG,
                0).json(response.toString());
        try {
            int statusCode = response.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).debug("request success!");
                    Gson gson = new Gson();
                    // The entire response is mapped, including STATUS_CODE and the other envelope
                    // keys. Gson fills only the bean fields whose names match keys, ignores the
                    // other keys, and leaves unmatched fields at their defaults.
                    activity.orderDetail = gson.fromJson(response.toString(),
                            OrderDetailBean.class);
                    // bindOrderDetail receives the same instance that activity.orderDetail now
                    // holds.
                    activity.bindOrderDetail(activity.orderDetail);
                    break;
                case 0:
                    Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).error("server error : %s",
                            response.getString("RESULT_MSG"));
                    break;
                case 15:
                    Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).error("lack params!");
                    break;
                case 16:
                    Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).debug("user login on other mobile , please re-login!");
                    // Code 16 opens the login screen and then finishes this one; dismissLoading
                    // still runs afterwards on the finishing activity.
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException ex) {
            Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).exception(ex, "JSONException");
        }
    }
}
