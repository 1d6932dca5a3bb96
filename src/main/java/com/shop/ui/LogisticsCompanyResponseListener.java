/*
 * Handles the reply listing logistics companies. On the success code, the EXPARR string is parsed
 * with Gson into ExpBeans and replaces the adapter's contents. Code 16 sends the user back to
 * login and closes this screen. Other codes are logged only.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.bean.ExpBean;
import com.qz.ycj.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LogisticsCompanyResponseListener implements Response.Listener {

    final LogisticsCompanyActivity activity;

    LogisticsCompanyResponseListener(LogisticsCompanyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object response) {
        handleLogisticsCompanyResponse((JSONObject) response);
    }

    public void handleLogisticsCompanyResponse(JSONObject response) {
        Logger.withTag(LogisticsCompanyActivity.TAG, 1).debug("Response : %s", "getLogisticsCompany");
        // Dumps the full response to the error log for every reply.
        Logger.withTag(LogisticsCompanyActivity.TAG, 0).error(response.toString());

        try {
            int errCode = response.getInt("STATUS_CODE");
            switch (errCode) {
                case 1:
                    Logger.withTag(LogisticsCompanyActivity.TAG, 0).debug("request success!");
                    // A missing EXPARR throws JSONException, and the list keeps its previous
                    // contents.
                    String expJson = response.getString("EXPARR");
                    Gson gson = new Gson();
                    // The anonymous type token supplies the generic List<ExpBean> type, which a
                    // plain class literal cannot express.
                    List<ExpBean> expList = gson.fromJson(expJson, new ExpBeanListTypeToken(this).getType());
                    // replaceAll swaps the adapter data in one step, so rows rebind with the check
                    // mark from activity.expId.
                    activity.adapter.replaceAll(expList);
                    break;
                case 15:
                    Logger.withTag(LogisticsCompanyActivity.TAG, 0).error("lack params!");
                    break;
                case 0:
                    Logger.withTag(LogisticsCompanyActivity.TAG, 0).error("server error : %s", response.getString("RESULT_MSG"));
                    break;
                case 16:
                    Logger.withTag(LogisticsCompanyActivity.TAG, 0).debug("user login on other mobile , please re-login!");
                    // Login is opened before this screen finishes, so the user lands on the login
                    // screen.
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            Logger.withTag(LogisticsCompanyActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
