/*
 * Handles the login server reply. STATUS_CODE picks the branch. On the success branch the whole
 * response is mapped to a UserBean, and the entered password is attached. A synthetic all-shops
 * entry is prepended to the shop list, and the user is stored and persisted in UserSession. The
 * main screen chosen by the role in activity.userType is then started and login is finished. Other
 * codes only log, or show a toast for a wrong username or password.
 */
package com.shop.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.bean.UserBean;
import com.qz.ycj.log.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener {

    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object response) {
        // Volley's raw Listener passes Object. A non-JSONObject response throws ClassCastException
        // here.
        handleLoginResponse((JSONObject) response);
    }

    public void handleLoginResponse(JSONObject response) {
        Logger.withTag(LoginActivity.TAG, 1).debug("Response : %s", "loginApi");

        try {
            // A missing STATUS_CODE throws JSONException and jumps to the catch, so dismissLoading
            // below is not reached.
            int errCode = response.getInt("STATUS_CODE");
            switch (errCode) {
                case 1:
                    Logger.withTag(LoginActivity.TAG, 0).debug("request success!");
                    Toast.makeText(activity, "登陆成功", Toast.LENGTH_SHORT).show();
                    String loginResult = response.toString();
                    Gson gson = new Gson();
                    UserBean user = gson.fromJson(loginResult, UserBean.class);
                    // The password kept by the activity is copied onto the bean so it is saved
                    // with the session.
                    user.setPassWord(activity.password);

                    List<NewShop> shopList = user.getShopArr();
                    // Example: shops [A, B] become [all-shops, A, B], and all-shops, which carries
                    // the user's company IDs, is selected. A null or empty list is left unchanged
                    // and no selection is made.
                    if(shopList != null && shopList.size() > 0) {
                        NewShop newShop = new NewShop();
                        newShop.setShopName("全部门店");
                        newShop.setCompId(user.getCompIds());
                        shopList.add(0, newShop);
                        user.setShopArr(shopList);
                        user.setSelnewShop(shopList.get(0));
                    }

                    UserSession.setUser(user);
                    // The user is set first so that saveUser persists this bean.
                    UserSession.saveUser();

                    // userType comes from LoginTypeClickListener: 1 goes to MainActivity, and 2 or
                    // 3 go to NewMainActivity. Any other value starts nothing, but the activity
                    // still finishes.
                    if(activity.userType == 1) {
                        MainActivity.start(activity);
                    } else if(activity.userType == 2) {
                        NewMainActivity.start(activity);
                    } else if(activity.userType == 3) {
                        NewMainActivity.start(activity);
                    }

                    activity.finish();
                    break;
                case 15:
                    Logger.withTag(LoginActivity.TAG, 0).error("lack params!");
                    break;
                case 2:
                    Logger.withTag(LoginActivity.TAG, 0).debug("username or password error!");
                    Toast.makeText(activity, "用户名或密码错误", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Logger.withTag(LoginActivity.TAG, 0).error("server error : %s", response.getString("RESULT_MSG"));
                    break;
                default:
                    break;
            }

            // Runs after every status branch, including success after finish().
            activity.dismissLoading();

        } catch (JSONException e) {
            Logger.withTag(LoginActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
