/*
 * Handles the server reply to the version check started from the settings screen. After logging,
 * the status code decides the action. On success, the whole reply is mapped onto an update bean,
 * and the settings activity shows its update dialog. Status 2 shows a short toast and logs, while
 * codes 0 and 15 are only logged. The loading indicator is dismissed after every status.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.log.Logger;
import com.qz.ycj.bean.UpdateVersionBean;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateVersionListener implements Response.Listener<JSONObject> {
    private final SettingActivity activity;

    UpdateVersionListener(SettingActivity that) {
        this.activity = that;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleUpdateVersionResponse(response);
    }

    /**
     * 检查更新结果处理
     */
    public void handleUpdateVersionResponse(JSONObject msg) {

        Logger.create(SettingActivity.TAG, 1).info("Response : %s", "updateVersion");
        Logger.create(SettingActivity.TAG, 0).error(msg.toString());
        try {
            int status_code = msg.getInt("STATUS_CODE");
            switch (status_code) {
                case 1:
                    Gson gson = new Gson();
                    // The bean is parsed from the full reply text, so its fields correspond to the
                    // reply's top-level keys.
                    UpdateVersionBean bean = gson.fromJson(msg.toString(), UpdateVersionBean.class);
                    activity.showUpdateDialog(bean);
                    break;
                case 0:
                    Logger.create(SettingActivity.TAG, 0).error("server error : %s", msg.getString("RESULT_MSG"));
                    break;
                case 2:
                    Toast.makeText(activity, "\u5f53\u524d\u4e3a\u6700\u65b0\u7248\u672c", Toast.LENGTH_SHORT).show();
                    Logger.create(SettingActivity.TAG, 0).info("\u7248\u672c\u53f7\u5df2\u6700\u65b0");
                    break;
                case 15: // 参数缺失
                    Logger.create(SettingActivity.TAG, 0).error("lack params!");
                    break;
                default: {
                    break;
                }
            }
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.create(SettingActivity.TAG, 0).exception(e, "JSONException");
            // The indicator is dismissed here too, so a malformed reply does not leave it showing.
            activity.dismissLoading();
        }
    }
}
