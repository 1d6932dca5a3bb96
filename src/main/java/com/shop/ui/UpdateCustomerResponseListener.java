/*
 * Processes the JSON reply to the customer-update request sent by UpdateCustomerClickListener. On
 * success it returns the edited customer fields to the calling screen as a RESULT_OK result and
 * closes EditCustomerInfoActivity. Code 16 opens LoginActivity and closes the screen, while
 * server-error and missing-parameter replies are only logged. The loading indicator is dismissed
 * after any status once STATUS_CODE has been read.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCustomerResponseListener implements Response.Listener {

    final UpdateCustomerClickListener parent;

    UpdateCustomerResponseListener(UpdateCustomerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.with(EditCustomerInfoActivity.TAG, 1).debug("Response : %s", "updateCustomerInfo");
        Logger.with(EditCustomerInfoActivity.TAG, 0).error(response.toString());
        try {
            int stateCode = response.getInt("STATUS_CODE");
            switch (stateCode) {
                case 0:
                    String message = response.getString("RESULT_MSG");
                    Logger.with(EditCustomerInfoActivity.TAG, 0).error("server error : %s", message);
                    break;
                case 1:
                    Logger.with(EditCustomerInfoActivity.TAG, 0).debug("request success!");
                    Intent intent = new Intent();
                    // The extras are read from the activity's fields when the reply arrives, so
                    // they match what was sent only if those fields did not change while the
                    // request was in flight.
                    intent.putExtra("intent_extra_custom_id", this.parent.activity.customerId);
                    intent.putExtra("intent_extra_custom_name", this.parent.activity.customerNameInput);
                    intent.putExtra("intent_extra_custom_sex", this.parent.activity.sex.getValue());
                    intent.putExtra("intent_extra_custom_remark", this.parent.activity.remarkInput);
                    // setResult must come before finish, so the caller receives this intent in
                    // onActivityResult.
                    this.parent.activity.setResult(Activity.RESULT_OK, intent);
                    this.parent.activity.finish();
                    break;
                case 15:
                    Logger.with(EditCustomerInfoActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    Logger.with(EditCustomerInfoActivity.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(this.parent.activity);
                    this.parent.activity.finish();
                    break;
            }
            this.parent.activity.dismissLoading();
        } catch (JSONException e) {
            Logger.with(EditCustomerInfoActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
