/*
 * Handles the reply to the registration request for RegisterActivity, branching on STATUS_CODE to
 * show the success dialog, warn about a wrong verification code or only log failures, then closing
 * the loading dialog.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册结果监听
 */
class RegisterResponseListener implements Response.Listener<JSONObject> {

    final RegisterActivity activity;

    RegisterResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        Logger.get(RegisterActivity.TAG, 1).debug("Response : %s", "register");
        Logger.get(RegisterActivity.TAG, 0).json(response.toString());
        try {
            // A missing STATUS_CODE, or a missing RESULT_MSG in case 0, throws JSONException,
            // which is logged and leaves the dialog open. Codes not listed here only close the
            // dialog.
            switch (response.getInt("STATUS_CODE")) {
                case 1:
                    Logger.get(RegisterActivity.TAG, 0).debug("request success!");
                    // 注册成功
                    activity.showSubmitSuccessDialog();
                    break;
                case 2:
                    Logger.get(RegisterActivity.TAG, 0).debug("vertity code error!");
                    Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
                    break;
                case 15:
                    Logger.get(RegisterActivity.TAG, 0).error("lack params!");
                    break;
                case 0:
                    Logger.get(RegisterActivity.TAG, 0).error("server error : %s",
                            response.getString("RESULT_MSG"));
                    break;
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.get(RegisterActivity.TAG, 0).exception(e, "JSONException");
        }
    }

}
