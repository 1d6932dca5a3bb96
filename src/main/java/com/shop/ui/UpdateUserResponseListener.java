/*
 * Applies the server's reply to a personal-info update from EditPersonalInfoActivity. The name,
 * sex and online status sent with the request are captured in the constructor. On success they are
 * written into the UserSession user together with the HEAD_PHOTO URL the server returns, saved,
 * and announced on the EventBus before the screen closes. Code 16 opens LoginActivity instead, and
 * the loading indicator is dismissed after any status.
 */
package com.shop.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import com.qz.ycj.api.RequestManager;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.qz.ycj.log.Logger;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateUserResponseListener implements Response.Listener {

    /**
     * These values are captured when the request is built, so the session receives what was sent
     * even if the form changes before the reply arrives.
     */
    final EditPersonalInfoActivity activity;
    final String userName;
    final int sex;
    final int onlineStatus;

    UpdateUserResponseListener(EditPersonalInfoActivity activity, String userName, int sex, int onlineStatus) {
        this.activity = activity;
        this.userName = userName;
        this.sex = sex;
        this.onlineStatus = onlineStatus;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        Logger.with(EditPersonalInfoActivity.TAG, 1).debug("Response : %s", "updateUser");
        Logger.with(EditPersonalInfoActivity.TAG, 0).error(response.toString());
        try {
            int stateCode = response.getInt("STATUS_CODE");
            switch (stateCode) {
                case 0:
                    String message = response.getString("RESULT_MSG");
                    Logger.with(EditPersonalInfoActivity.TAG, 0).error("server error : %s", message);
                    break;
                case 1:
                    Logger.with(EditPersonalInfoActivity.TAG, 0).debug("request success!");
                    // HEAD_PHOTO is read before any session change, so a reply without it throws
                    // JSONException and leaves the session user untouched.
                    String headPhoto = response.getString("HEAD_PHOTO");
                    UserSession.getUser().setUserName(this.userName);
                    UserSession.getUser().setSex(this.sex);
                    UserSession.getUser().setOnlineStatus(this.onlineStatus);
                    UserSession.getUser().setHeadPhoto(headPhoto);
                    // saveUser runs after all four setters, so the user is saved with every field
                    // of the update applied.
                    UserSession.saveUser();
                    // Subscribers to OrderEvent learn of the profile change through this
                    // UPDATE_PERSONAL_INFO event.
                    EventBus.getDefault().post(new OrderEvent(OrderEventType.UPDATE_PERSONAL_INFO));
                    ImageLoader imageLoader = RequestManager.getInstance(this.activity).getImageLoader();
                    this.activity.headImageView.setImageUrl(headPhoto, imageLoader);
                    this.activity.finish();
                    break;
                case 15:
                    Logger.with(EditPersonalInfoActivity.TAG, 0).error("lack params!");
                    break;
                case 16:
                    Logger.with(EditPersonalInfoActivity.TAG, 0).debug("user login on other mobile , please re-login!");
                    LoginActivity.start(this.activity);
                    this.activity.finish();
                    break;
            }
            this.activity.dismissLoading();
        } catch (JSONException e) {
            Logger.with(EditPersonalInfoActivity.TAG, 0).exception(e, "JSONException");
        }
    }
}
