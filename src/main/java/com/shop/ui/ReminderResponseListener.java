/*
 * Handles the reply to a reminder request sent from the order detail screen. On STATUS_CODE 1 it
 * shows one of two fixed dialog messages chosen by REMINDER_FLAG, then updates the count badge
 * numView from NUM. Codes 0 and 15 are only logged, and code 16 sends the user to login and closes
 * the screen. A missing key or a non-integer value ends in the JSONException handler.
 */
package com.shop.ui;

import android.view.View;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ReminderResponseListener implements Response.Listener<JSONObject> {
    final MerchantOrderDetailActivity activity;

    ReminderResponseListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleResponse(object);
    }

    public void handleResponse(JSONObject response) {
        Logger.withTag(MerchantOrderDetailActivity.TAG,
                1).debug("Response : %s",
                "reminder");
        Logger.withTag(MerchantOrderDetailActivity.TAG,
                1).json(response.toString());
        try {
            int statusCode = response.getInt("STATUS_CODE");
            switch (statusCode) {
                case 1:
                    Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).debug("request success!");
                    int remFlag = response.getInt("REMINDER_FLAG");
                    // Only a flag of exactly 1 selects the first message; 0 or any other value
                    // selects the second.
                    if (remFlag == 1) {
                        activity.showMessageDialog("\u50ac\u5355\u6210\u529f");
                    } else {
                        activity.showMessageDialog("\u50ac\u5355\u95f4\u9694\u9891\u7e41,\u8bf71\u5c0f\u65f6\u540e\u518d\u8bd5.");
                    }
                    // NUM is read after the dialog is shown, so a missing NUM still leaves the
                    // dialog on screen but skips the badge update. Example: NUM 0 hides the badge,
                    // and NUM 3 shows it with the text +3.
                    int num = response.getInt("NUM");
                    if (num == 0) {
                        activity.numView.setVisibility(View.GONE);
                    } else {
                        activity.numView.setVisibility(View.VISIBLE);
                        activity.numView.setText("+" + num);
                    }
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
        } catch (JSONException ex) {
            Logger.withTag(MerchantOrderDetailActivity.TAG,
                            0).exception(ex, "JSONException");
        }
    }
}
