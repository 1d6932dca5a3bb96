/*
 * Handles the reply to setting a new password, dispatching on STATUS_CODE. On success it shows a
 * toast, marks the stored user as signed out and saves the session. It then opens LoginActivity
 * and disconnects the RongIM connection. Server errors and missing parameters are only logged, and
 * a re-login status opens LoginActivity and finishes this activity.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.log.Logger;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateNewPassWordResponseListener
    implements Response.Listener
{

    UpdateNewPassWordResponseListener(UpdateNewPassWordActivity updatenewpasswordactivity)
    {
        super();
        activity = updatenewpasswordactivity;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleResponse((JSONObject)obj);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(UpdateNewPassWordActivity.TAG, 1).d("Response : %s", new Object[] {
            "updateUserPwd"
        });
        Logger.tag(UpdateNewPassWordActivity.TAG, 0).e(jsonobject.toString());
        try
        {
            // A missing or non-numeric STATUS_CODE throws JSONException, which skips
            // dismissLoading.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
            case 0:
                Logger.tag(UpdateNewPassWordActivity.TAG, 0).e("server error : %s", new Object[] {
                    jsonobject.getString("RESULT_MSG")
                });
                break;

            case 1:
                Toast.makeText(activity, "\u4FEE\u6539\u5BC6\u7801\u6210\u529F!", Toast.LENGTH_SHORT).show();
                Logger.tag(UpdateNewPassWordActivity.TAG, 0).d("request success!");
                // The signed-out flag is saved before the login screen starts, and this branch,
                // unlike status 16, does not call finish.
                UserSession.getUser().setIsSignOut(true);
                UserSession.saveUser();
                LoginActivity.start(activity);
                RongIM.getInstance().disconnect();
                break;

            case 15:
                Logger.tag(UpdateNewPassWordActivity.TAG, 0).e("lack params!", new Object[0]);
                break;

            case 16:
                Logger.tag(UpdateNewPassWordActivity.TAG, 0).d("user login on other mobile , please re-login!");
                LoginActivity.start(activity);
                activity.finish();
                break;

            default:
                break;
            }
            // Runs for every status code, including unknown ones.
            activity.dismissLoading();
        }
        catch(JSONException jsonexception)
        {
            Logger.tag(UpdateNewPassWordActivity.TAG, 0).e(jsonexception, "JSONException");
        }
    }

    final UpdateNewPassWordActivity activity;
}
