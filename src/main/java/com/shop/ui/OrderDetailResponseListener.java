/*
 * Handles the server's JSON reply to fetching an order's details. onResponse logs it and branches
 * on STATUS_CODE; on success Gson maps the whole reply into an OrderDetailBean, which is handed to
 * OrderDetailActivity.bindOrderDetail.
 */
package com.shop.ui;

import com.google.gson.Gson;
import com.qz.ycj.bean.OrderDetailBean;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单详情
 *
 */
 class OrderDetailResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final OrderDetailActivity activity;

     OrderDetailResponseListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleOrderDetailResponse(object);
    }

    /**
     * 处理 获取订单详情 返回结果
     */
    public void handleOrderDetailResponse(JSONObject object) {
        Logger.tag(OrderDetailActivity.TAG, 1).d("Response : %s", "getOrderDetails");
        Logger.tag(OrderDetailActivity.TAG, 0).json(object.toString());
        try {
            // A missing STATUS_CODE throws JSONException. Codes other than 0, 1, 15 and 16 only
            // reach dismissLoading.
            switch (object.getInt("STATUS_CODE")) {
                case 0:
                    Logger.tag(OrderDetailActivity.TAG, 0).e("server error : %s", object.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(OrderDetailActivity.TAG, 0).d("request success!");
                    // Gson reads the reply's full text, so bean fields are matched against the
                    // top-level keys of the same object that holds STATUS_CODE.
                    OrderDetailBean orderDetail = new Gson().fromJson(object.toString(), OrderDetailBean.class);
                    activity.bindOrderDetail(orderDetail);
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
            // On a JSON failure no bean is bound and dismissLoading is skipped.
            Logger.tag(OrderDetailActivity.TAG, 0).e(e, "JSONException");
        }
    }
}
