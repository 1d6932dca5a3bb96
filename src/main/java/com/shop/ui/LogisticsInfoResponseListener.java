/*
 * Handles the reply to the shipping submission. On the success code it shows a toast, reports
 * RESULT_OK to the caller and finishes. Other codes are only logged. The loading indicator is
 * dismissed after the switch, whichever code arrived.
 */
package com.shop.ui;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LogisticsInfoResponseListener implements Response.Listener{

    final LogisticsInformationActivity activity;

    LogisticsInfoResponseListener(LogisticsInformationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object response) {
        // The cast assumes Volley delivered a JSONObject.
        handleLogisticsInfoResponse((JSONObject) response);
    }

    public void handleLogisticsInfoResponse(JSONObject response) {
        Logger.withTag(LogisticsInformationActivity.TAG, 1).debug("Response : %s", "loginApi");
        Logger.withTag(LogisticsInformationActivity.TAG, 0).error(response.toString());

        try {
            // If STATUS_CODE is missing, the catch runs and dismissLoading is skipped.
            int errCode = response.getInt("STATUS_CODE");
            switch (errCode) {
                case 1:
                    Logger.withTag(LogisticsInformationActivity.TAG, 0).debug("request success!");
                    Toast.makeText(activity, "发货成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK without data tells the opener the shipment went through.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                case 15:
                    Logger.withTag(LogisticsInformationActivity.TAG, 0).error("lack params!");
                    break;
                case 0:
                    Logger.withTag(LogisticsInformationActivity.TAG, 0).error("server error : %s", response.getString("RESULT_MSG"));
                    break;
                default:
                    break;
            }

            // Also reached on the success path after finish().
            activity.dismissLoading();

        } catch (JSONException e) {
            Logger.withTag(LogisticsInformationActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
