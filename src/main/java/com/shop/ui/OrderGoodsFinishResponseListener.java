/*
 * Handles the server reply to the finish request on the goods order screen. STATUS_CODE picks the
 * branch, and only success posts a FINISHED_ORDER event and closes the screen with RESULT_OK.
 */
package com.shop.ui;

import android.app.Activity;

import com.android.volley.Response;

import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

class OrderGoodsFinishResponseListener implements Response.Listener<JSONObject> {
    final OrderGoodsDetailActivity activity;
    OrderGoodsFinishResponseListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        handleFinishResponse(response);
    }

    public void handleFinishResponse(JSONObject response) {
        Logger.tag(OrderGoodsDetailActivity.TAG, 1).d("Response : %s", "updateOrderStatusForFinish");
        Logger.tag(OrderGoodsDetailActivity.TAG, 0).error(response.toString());
        try {
            // A missing STATUS_CODE, or a missing RESULT_MSG on code 0, throws JSONException into
            // the catch. That skips the dismissLoading call, which otherwise runs after every
            // code, including unlisted ones.
            switch (response.getInt("STATUS_CODE")) {
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).error("server error : %s", msg);
                    break;
                case 1:

                    // The event goes out on the default EventBus before the screen closes, so
                    // subscribers elsewhere learn of the finish without a reference to this
                    // activity.
                    EventBus.getDefault().post(new OrderEvent(OrderEventType.FINISHED_ORDER));

                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).d("request success!");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                case 15:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    Logger.tag(OrderGoodsDetailActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    // Code 16 opens the login screen and closes this one. Codes 0, 15 and unlisted
                    // ones only log.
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
