/*
 * Handles the server reply to the cancel request on the goods order screen. STATUS_CODE picks the
 * branch, and only success closes the screen, with result code 2 rather than RESULT_OK and without
 * posting any event.
 */
package com.shop.ui;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderGoodsCancelResponseListener implements Response.Listener<JSONObject> {
    final OrderGoodsDetailActivity activity;

    OrderGoodsCancelResponseListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCancelResponse(response);
    }

    public void handleCancelResponse(JSONObject response) {
        Logger.tag(OrderGoodsDetailActivity.TAG, 1).d("Response : %s", "updateOrderStatusForCancle");
        Logger.tag(OrderGoodsDetailActivity.TAG, 0).error(response.toString());
        try {
            // A missing STATUS_CODE, or a missing RESULT_MSG on code 0, throws JSONException into
            // the catch. That skips dismissLoading, which otherwise runs for every code.
            switch (response.getInt("STATUS_CODE")) {
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).error("server error : %s", msg);
                    break;
                case 1:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).d("request success!");
                    activity.setResult(2);
                    activity.finish();
                    break;
                case 15:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    // Code 16 opens the login screen and closes this one. Codes 0, 15 and unlisted
                    // ones only log, leaving the screen open.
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
