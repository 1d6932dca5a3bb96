/*
 * Handles the server reply to the order-finish request on the order detail screen. STATUS_CODE
 * picks the branch, and only success posts a finished-order event and closes the screen with
 * RESULT_OK.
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

class OrderDetailFinishListener implements Response.Listener<JSONObject> {
    final OrderDetailActivity activity;
    OrderDetailFinishListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleFinishResponse(response);
    }

    public void handleFinishResponse(JSONObject response) {
        Logger.tag(OrderDetailActivity.TAG, 1).d("Response : %s", "updateOrderStatusForFinish");
        Logger.tag(OrderDetailActivity.TAG, 0).error(response.toString());
        try {
            // A missing STATUS_CODE, or a missing RESULT_MSG on code 0, throws JSONException into
            // the catch. That skips the dismissLoading call, which otherwise runs after every
            // status code, including unlisted ones.
            switch (response.getInt("STATUS_CODE")) {
                case 0:
                    String msg = response.getString("RESULT_MSG");
                    Logger.tag(OrderDetailActivity.TAG, 0).error("server error : %s", msg);
                    break;
                case 1:

                    // Other screens subscribed to the default EventBus learn of the finish through
                    // this event.
                    EventBus.getDefault().post(new OrderEvent(OrderEventType.FINISHED_ORDER));

                    Logger.tag(OrderDetailActivity.TAG, 0).d("request success!");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                case 15:
                    Logger.tag(OrderDetailActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    Logger.tag(OrderDetailActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    // Code 16 opens the login screen and closes this one. Codes 0, 15 and any
                    // unlisted value only log and leave the screen open.
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                default:
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.tag(OrderDetailActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
