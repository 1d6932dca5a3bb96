/*
 * Handles the server reply that carries an order's details. On success, Gson maps the whole JSON
 * reply onto OrderDetailBean and hands it to the activity to bind, and the screen stays open.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.OrderDetailBean;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderGoodsDetailResponseListener implements Response.Listener<JSONObject> {
    final OrderGoodsDetailActivity activity;
    OrderGoodsDetailResponseListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        handleDetailsResponse(response);
    }

    public void handleDetailsResponse(JSONObject response) {
        Logger.tag(OrderGoodsDetailActivity.TAG, 1).d("Response : %s", "getOrderDetails");
        Logger.tag(OrderGoodsDetailActivity.TAG, 0).error(response.toString());
        try {
            // A missing STATUS_CODE, or a missing RESULT_MSG on code 0, throws JSONException into
            // the catch. That skips dismissLoading, which otherwise runs after every code,
            // including unlisted ones.
            switch (response.getInt("STATUS_CODE")) {
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).error("server error : %s", msg);
                    break;
                case 1:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).d("request success!");
                    Gson gson = new Gson();
                    // The bean is filled from the reply's top-level keys, the same level that
                    // holds STATUS_CODE, because the full reply text is parsed.
                    OrderDetailBean orderDetailBean = gson.fromJson(response.toString(), OrderDetailBean.class);
                    activity.bindOrderDetail(orderDetailBean);
                    break;
                case 15:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    // Code 16 opens the login screen and closes this one. Codes 0, 15 and unlisted
                    // ones only log and keep the screen open.
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                default:
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.tag(OrderGoodsDetailActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
