/*
 * Handles the JSON reply to the SMS verification-code request sent from ForgetPwdActivity. Unlike
 * the reset handler, each listed STATUS_CODE shows the user a toast: a failure toast for server
 * errors and missing parameters, a success toast for code 1, and a separate message for code 2.
 * The activity stays open in every case.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SendMessagesResponseListener implements Response.Listener {

    final ForgetPwdActivity activity;

    SendMessagesResponseListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.with(ForgetPwdActivity.TAG, 1).debug("Response : %s", "sendMessages");
        Logger.with(ForgetPwdActivity.TAG, 0).error(response.toString());
        try {
            int stateCode = response.getInt("STATUS_CODE");
            switch (stateCode) {
                case 0:
                    String message = response.getString("RESULT_MSG");
                    Logger.with(ForgetPwdActivity.TAG, 0).error("server error : %s", message);
                    Toast.makeText(activity, "发送失败!", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Logger.with(ForgetPwdActivity.TAG, 0).debug("request success!");
                    Toast.makeText(activity, "发送成功!", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    // Code 2 gets its own toast text instead of the generic failure one, and
                    // nothing here stops the countdown that the send button already started.
                    Logger.with(ForgetPwdActivity.TAG, 0).debug("手机号码未注册!");
                    Toast.makeText(activity, "手机号码未注册!", Toast.LENGTH_SHORT).show();
                    break;
                case 15:
                    Logger.with(ForgetPwdActivity.TAG, 0).error("lack params!");
                    Toast.makeText(activity, "发送失败!", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Reached for every status, including unlisted codes, which get no toast at all.
            this.activity.dismissLoading();
        } catch (JSONException e) {
            Logger.with(ForgetPwdActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
