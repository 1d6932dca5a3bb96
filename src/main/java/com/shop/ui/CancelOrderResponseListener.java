/*
 * Handles the server's reply to the cancel-order request sent from the merchant order detail
 * screen. The Volley callback forwards to handleResponse, which logs the raw JSON and then
 * branches on STATUS_CODE. Code 1 posts an ORDER_CANCLE event on the default EventBus and closes
 * the screen, codes 0 and 15 are only logged, and code 16 sends the user to the login screen.
 * After the switch, the loading indicator is dismissed whether or not the code matched a case, but
 * a JSONException skips that step.
 */
package com.shop.ui;

import com.android.volley.Response;

import com.qz.ycj.event.MerchantOrderEvent;
import com.qz.ycj.event.MerchantOrderEventType;
import com.qz.ycj.log.Logger;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderResponseListener implements Response.Listener<JSONObject> {
    final MerchantOrderDetailActivity activity;

    CancelOrderResponseListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleResponse(object);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(MerchantOrderDetailActivity.TAG,
                1).debug("Response : %s",
                "updateOrderStatusForCancle");
        Logger.withTag(MerchantOrderDetailActivity.TAG,
                0).json(response.toString());
        try {
            // getInt throws JSONException when STATUS_CODE is absent or not numeric, which jumps
            // straight to the catch block.
            int statusCode = response.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).debug("request success!");
                    // Posting before finish lets any subscriber to MerchantOrderEvent learn of the
                    // cancellation while this screen is still alive.
                    EventBus.getDefault().post(
                            new MerchantOrderEvent(
                                    MerchantOrderEventType.ORDER_CANCLE));
                    activity.finish();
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
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
            }
            // Runs for every status code, including codes with no case, but is skipped when a
            // JSONException is thrown, for example when RESULT_MSG is missing for code 0.
            activity.dismissLoading();
        } catch (JSONException ex) {
            Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).exception(ex, "JSONException");
        }
    }
}
