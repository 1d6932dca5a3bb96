/*
 * Handles the server's JSON reply to the password-reset request sent from ForgetPwdActivity.
 * onResponse casts the Volley result to JSONObject, and handleResponse branches on its STATUS_CODE
 * field. Success closes the activity, code 2 shows a verification-code toast, and server-error or
 * missing-parameter replies are only logged.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class BackPasswordResponseListener implements Response.Listener {

    final ForgetPwdActivity activity;

    BackPasswordResponseListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the request to deliver a JSONObject; any other result type throws
        // ClassCastException here.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.with(ForgetPwdActivity.TAG, 1).debug("Response : %s", "backPassword");
        Logger.with(ForgetPwdActivity.TAG, 0).error(response.toString());
        try {
            int stateCode = response.getInt("STATUS_CODE");
            switch (stateCode) {
                case 0:
                    String message = response.getString("RESULT_MSG");
                    Logger.with(ForgetPwdActivity.TAG, 0).error("server error : %s", message);
                    break;
                case 1:
                    Logger.with(ForgetPwdActivity.TAG, 0).debug("request success!");
                    activity.finish();
                    break;
                case 2:
                    Logger.with(ForgetPwdActivity.TAG, 0).debug("Verification Code is error!");
                    Toast.makeText(activity, "验证码错误!", Toast.LENGTH_SHORT).show();
                    break;
                case 15:
                    Logger.with(ForgetPwdActivity.TAG, 0).error("lack params!");
                    break;
            }
            // Runs after every status, including codes the switch does not list, but it is not
            // reached when reading STATUS_CODE or RESULT_MSG throws JSONException.
            this.activity.dismissLoading();
        } catch (JSONException e) {
            Logger.with(ForgetPwdActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
