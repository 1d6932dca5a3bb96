/*
 * Handles the reply to the request that sends the registration verification code, turning each
 * STATUS_CODE into a short toast and then closing RegisterActivity's loading dialog.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码短信
 */
class RegisterSendCodeResponseListener implements Response.Listener<JSONObject> {

    final RegisterActivity activity;

    RegisterSendCodeResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.get(RegisterActivity.TAG, 1).debug("Response : %s", "sendMessages");
        Logger.get(RegisterActivity.TAG, 0).json(response.toString());
        try {
            // 1 confirms the code was sent, 3 means the phone number is already registered, and 15
            // and 0 both log and show the same send-failed toast. Other codes show nothing.
            switch (response.getInt("STATUS_CODE")) {
                case 1:
                    Logger.get(RegisterActivity.TAG, 0).debug("request success!");
                    // 发送成功
                    Toast.makeText(activity, "发送成功!", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    // 该账户已经存在
                    Toast.makeText(activity, "该手机号已经被注册!", Toast.LENGTH_SHORT).show();
                    break;
                case 15:
                    Logger.get(RegisterActivity.TAG, 0).error("lack params!");
                    Toast.makeText(activity, "发送失败!", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Logger.get(RegisterActivity.TAG, 0).error("server error : %s",
                            response.getString("RESULT_MSG"));
                    Toast.makeText(activity, "发送失败!", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Reached only when parsing succeeds; a JSONException skips it and leaves the dialog
            // showing.
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.get(RegisterActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
