/*
 * Handles the server's JSON reply to marking a merchant order finished. onResponse logs the raw
 * reply and branches on STATUS_CODE; on success it broadcasts an order-confirm event and closes
 * MerchantOrderDetailActivity.
 */
package com.shop.ui;

import com.qz.ycj.event.MerchantOrderEvent;
import com.qz.ycj.event.MerchantOrderEventType;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 订单状态 : 修改为已完成
 *
 */
 class MerchantOrderFinishResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final MerchantOrderDetailActivity activity;

     MerchantOrderFinishResponseListener(final MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleFinishResponse(object);
    }

    /**
     * 处理 订单状态 : 修改为已完成 返回结果
     */
    public void handleFinishResponse(JSONObject object) {
        Logger.tag(MerchantOrderDetailActivity.TAG, 1).d("Response : %s", "updateOrderStatusForFinish");
        Logger.tag(MerchantOrderDetailActivity.TAG, 0).json(object.toString());
        try {
            // A missing or non-numeric STATUS_CODE throws JSONException. Codes outside 0, 1, 15
            // and 16 fall through to dismissLoading with no other effect.
            switch (object.getInt("STATUS_CODE")) {
                case 0:
                    Logger.tag(MerchantOrderDetailActivity.TAG, 0).e("server error : %s", object.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(MerchantOrderDetailActivity.TAG, 0).d("request success!");
                    // 发送订单确认事件
                    EventBus.getDefault().post(new MerchantOrderEvent(MerchantOrderEventType.ORDER_CONFIRM));
                    // The event is posted to the default EventBus before finish is called, so any
                    // subscriber elsewhere learns the order changed even though this screen
                    // closes.
                    activity.finish();
                    break;
                case 15:
                    Logger.tag(MerchantOrderDetailActivity.TAG, 0).e("lack params!", new Object[0]);
                    break;
                case 16:
                    Logger.tag(MerchantOrderDetailActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            // JSON failures, such as code 0 without RESULT_MSG, end here and bypass
            // dismissLoading.
            Logger.tag(MerchantOrderDetailActivity.TAG, 0).e(e, "JSONException");
        }
    }

}
