/*
 * IM library callback for removing a group conversation: success logs and finishes
 * ConversationActivity, while an error only logs its code and leaves the screen open.
 */
package com.qz.ycj.ui.im.activity;

import io.rong.imlib.RongIMClient;

import com.qz.ycj.log.Logger;

class RemoveConversationCallback extends RongIMClient.ResultCallback {
    final ConversationActivity activity;

    RemoveConversationCallback(ConversationActivity conversationActivity) {
        activity = conversationActivity;
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to Boolean but its value is not checked, so any success finishes the
        // screen.
        handleSuccess((Boolean) o);
    }

    public void handleSuccess(Boolean bool) {
        Logger.tag(ConversationActivity.TAG, 0).info("removeConversation success");
        activity.finish();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.tag(ConversationActivity.TAG, 0).info("removeConversation error:" + errorCode);
    }
}
