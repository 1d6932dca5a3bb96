/*
 * Handles the server's JSON reply to fetching the user's integral. onResponse logs it and branches
 * on STATUS_CODE; on success it writes the INTEGRAL value into MyIntegralActivity's integralView.
 */
package com.shop.ui;

import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户积分
 *
 */
class UserIntegralResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final MyIntegralActivity activity;

     UserIntegralResponseListener(final MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject object) {
        handleUserIntegralResponse(object);
    }

    /**
     * 处理 获取用户积分 返回结果
     */
    public void handleUserIntegralResponse(JSONObject object) {
        Logger.tag(MyIntegralActivity.TAG, 1).d("Response : %s", "getUserIntegral");
        Logger.tag(MyIntegralActivity.TAG, 0).json(object.toString());
        try {
            // Codes other than 0, 1, 15 and 16 leave the view untouched. A missing STATUS_CODE
            // throws JSONException.
            switch (object.getInt("STATUS_CODE")) {
                case 0:
                    Logger.tag(MyIntegralActivity.TAG, 0).e("server error : %s", object.getString("RESULT_MSG"));
                    break;
                case 1:
                    Logger.tag(MyIntegralActivity.TAG, 0).d("request success!");
                    // org.json's getInt also accepts a numeric string and truncates decimals, so
                    // "350" gives 350 and 12.7 gives 12. A missing key throws.
                    int integral = object.getInt("INTEGRAL");
                    // Appending an empty string turns the int into its decimal text, so 350
                    // becomes "350".
                    activity.integralView.setText(integral + "");
                    break;
                case 15:
                    Logger.tag(MyIntegralActivity.TAG, 0).e("lack params!", new Object[0]);
                    break;
                case 16:
                    Logger.tag(MyIntegralActivity.TAG, 0).d("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
            }
        } catch (JSONException e) {
            // On a JSON failure the view keeps its previous text.
            Logger.tag(MyIntegralActivity.TAG, 0).e(e, "JSONException");
        }
    }
}
