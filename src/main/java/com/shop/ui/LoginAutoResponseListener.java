/*
 * Handles the server's reply to the automatic login that starts from the splash screen. The reply
 * is logged with the license key masked, and then its status code picks the next screen. On
 * success, the key and login date are stored in the user session and saved, and the user's
 * category chooses which main screen opens. Codes 2, 15, 16 and any unlisted code send the user to
 * the login screen, while code 0 is only logged. The loading indicator is dismissed after any
 * handled status.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LoginAutoResponseListener implements Response.Listener<JSONObject> {
    private final SplashActivity activity;

    LoginAutoResponseListener(SplashActivity that) {
        this.activity = that;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLoginAutoResponse(response);
    }

    /**
     * 自动登录处理
     */
    public void handleLoginAutoResponse(JSONObject msg) {
        Logger.create(SplashActivity.TAG, 1).info("Response : %s", "loginAutoApi");
        String logged = msg.toString();
        // optString gives an empty string when the key is absent, so masking is skipped.
        // Otherwise, every occurrence of the key in the logged text becomes ***.
        String key = msg.optString("LICENSE_KEY");
        if (!key.isEmpty()) { // 日志中隐藏授权码
            logged = logged.replace(key, "***");
        }
        Logger.create(SplashActivity.TAG, 0).error(logged);
        try {
            int status_code = msg.getInt("STATUS_CODE");
            switch (status_code) {
                case 1:
                    Logger.create(SplashActivity.TAG, 0).info("request success!");
                    String licencekey = msg.getString("LICENSE_KEY");
                    UserSession.getUser().setLicenseKey(licencekey);
                    // A missing field here throws JSONException, which skips saveUser, navigation
                    // and dismissLoading.
                    Long lastLoginTime = msg.getLong("LOGINDATE");
                    UserSession.getUser().setLoginDate(lastLoginTime);
                    UserSession.saveUser();
                    // Category 1 opens MainActivity, and categories 2 and 3 both open
                    // NewMainActivity.
                    if (UserSession.getUser().getCateGory() == 1) {
                        MainActivity.start(activity);
                    } else if (UserSession.getUser().getCateGory() == 2) {
                        NewMainActivity.start(activity);
                    } else if (UserSession.getUser().getCateGory() == 3) {
                        NewMainActivity.start(activity);
                    }
                    activity.finish();
                    break;
                // A server error is only logged, and the splash stays open.
                case 0:
                    Logger.create(SplashActivity.TAG, 0).error("server error : %s", msg.getString("RESULT_MSG"));
                    break;
                case 2: // 用户名或密码错误
                    Logger.create(SplashActivity.TAG, 0).info("username or password error!");
                    Toast.makeText(activity, "\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef", Toast.LENGTH_SHORT).show();
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                case 15: // 参数缺失
                    Logger.create(SplashActivity.TAG, 0).error("lack params!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;

                case 16: // 用户异地登录
                    Logger.create(SplashActivity.TAG, 0).info("user login on other mobile , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                // Any other status code is handled like a forced re-login.
                default: {
                    Logger.create(SplashActivity.TAG, 0).info("user login on other error , please re-login!");
                    LoginActivity.start(activity);
                    activity.finish();
                    break;
                }
            }
            // Reached after every switch branch, but a JSONException skips it.
            activity.dismissLoading();
        } catch (JSONException e) {
            Logger.create(SplashActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
