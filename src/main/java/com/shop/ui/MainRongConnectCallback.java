/*
 * Receives the Rong IM connection result for the main screen; errors and bad tokens are only
 * logged. On success it installs the group-chat input extensions: image, camera, location and a
 * transfer plugin. It then publishes the logged-in user from UserSession as the current IM user
 * and enables attaching that info to messages. Finally it registers a group-user provider that
 * holds this callback, so lookups reach the activity's loadGroupName. UserSession must already
 * hold a user, as set by login.
 */
package com.shop.ui;

import android.net.Uri;

import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.UserBean;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.im.TransferPlugin;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.LocationInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

class MainRongConnectCallback extends RongIMClient.ConnectCallback {

    final MainActivity activity;

    MainRongConnectCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String response) {
        handleConnectSuccess(response);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.withTag(MainActivity.TAG, 0).error("rongYun im connect error : %s", "--onError" + errorCode);
    }

    @Override
    public void onTokenIncorrect() {
        Logger.withTag(MainActivity.TAG, 0).debug("rongYun im connect token incorrect : %s", "--onTokenIncorrect");
    }

    public void handleConnectSuccess(String userId) {
        Logger.withTag(MainActivity.TAG, 0).debug("rongYun im connect success : %s", "--onSuccess userId:" + userId);

        InputProvider.ExtendProvider[] providers = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
                new LocationInputProvider(RongContext.getInstance()),//地理位置
                new TransferPlugin(RongContext.getInstance())
        };

        // Replaces the input extensions for group conversations only.
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.GROUP, providers);


        UserBean user = UserSession.getUser();
        // The user's IM ID, name and head-photo URI come from the saved session.
        UserInfo userInfo = new UserInfo(user.getRyUserId(), user.getUserName(), Uri.parse(user.getHeadPhoto()));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The provider keeps this callback to reach activity.
        RongIM.getInstance().setGroupUserInfoProvider(new RongGroupUserInfoProvider(this), true);
    }
}
