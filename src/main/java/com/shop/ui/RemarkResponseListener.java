/*
 * Handles the reply to a remark submission: on success it returns the submitted remark to the
 * caller and closes RemarkActivity, on code 16 it sends the user to login, and other handled codes
 * are only logged.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交备注的回调
 */
class RemarkResponseListener implements Response.Listener<JSONObject> {

    final RemarkActivity activity;
    /**
     * The submitted remark, kept so it can be handed back unchanged when the server accepts it.
     */
    final String remark;

    RemarkResponseListener(RemarkActivity activity, String remark) {
        this.activity = activity;
        this.remark = remark;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.get(RemarkActivity.TAG, 1).debug("Response : %s", "sendMessages");
        Logger.get(RemarkActivity.TAG, 0).json(response.toString());
        try {
            switch (response.getInt("STATUS_CODE")) {
                case 1:
                    Logger.get(RemarkActivity.TAG, 0).debug("request success!");
                    // 更改成功
                    Intent intent = new Intent();
                    // The caller reads the new remark from the intent_extera_remark extra together
                    // with RESULT_OK.
                    intent.putExtra("intent_extera_remark", remark);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    break;
                case 15:
                    Logger.get(RemarkActivity.TAG, 0).error("lack params!");
                    break;
                case 0:
                    Logger.get(RemarkActivity.TAG, 0).error("server error : %s",
                            response.getString("RESULT_MSG"));
                    break;
                // 16 means the account is logged in on another device: the login screen opens and
                // this screen finishes.
                case 16:
                    Logger.get(RemarkActivity.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
            }
            // Runs after every parsed reply, including after finish in cases 1 and 16.
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.get(RemarkActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
