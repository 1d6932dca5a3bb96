/*
 * Handles the reply to a password change, dispatching on STATUS_CODE. The password given at
 * construction is kept so that, on success, it can be written into the session user and saved
 * before the activity finishes. A re-login status opens LoginActivity instead, and other statuses
 * are only logged.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePassWordResponseListener
    implements Response.Listener
{

    UpdatePassWordResponseListener(UpdatePassWordActivity updatepasswordactivity, String s)
    {
        super();
        activity = updatepasswordactivity;
        password = s;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleResponse((JSONObject)obj);
    }

    public void handleResponse(JSONObject jsonobject)
    {
        Logger.tag(UpdatePassWordActivity.TAG, 1).d("Response : %s", new Object[] {
            "updateUserPwd"
        });
        Logger.tag(UpdatePassWordActivity.TAG, 0).e(jsonobject.toString());
        try
        {
            // A missing or non-numeric STATUS_CODE throws JSONException, which skips
            // dismissLoading.
            switch (jsonobject.getInt("STATUS_CODE"))
            {
            case 0:
                Logger.tag(UpdatePassWordActivity.TAG, 0).e("server error : %s", new Object[] {
                    jsonobject.getString("RESULT_MSG")
                });
                break;

            case 1:
                Toast.makeText(activity, "\u4FEE\u6539\u5BC6\u7801\u6210\u529F!", Toast.LENGTH_SHORT).show();
                Logger.tag(UpdatePassWordActivity.TAG, 0).d("request success!");
                // The session keeps the password captured at construction, not a value from the
                // server reply.
                UserSession.getUser().setPassWord(password);
                UserSession.saveUser();
                activity.finish();
                break;

            case 15:
                Logger.tag(UpdatePassWordActivity.TAG, 0).e("lack params!", new Object[0]);
                break;

            case 16:
                Logger.tag(UpdatePassWordActivity.TAG, 0).d("user login on other mobile , please re-login!");
                LoginActivity.start(activity);
                activity.finish();
                break;

            default:
                break;
            }
            // Runs for every status, even after finish in the success and re-login branches.
            activity.dismissLoading();
        }
        catch(JSONException jsonexception)
        {
            Logger.tag(UpdatePassWordActivity.TAG, 0).e(jsonexception, "JSONException");
        }
    }

    final UpdatePassWordActivity activity;
    final String password;
}
