/*
 * Handles taps and long presses in an IM conversation screen, where returning true tells the IM
 * kit the event was consumed. Only message taps are acted on: a rich-content message whose extra
 * JSON parses into a CustomMsgBean opens a web page for that bean's id. Portrait taps, link taps
 * and long presses return false.
 */
package com.qz.ycj.ui.im;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.qz.ycj.R;
import com.qz.ycj.bean.CustomMsgBean;
import com.shop.ui.SimpleWebViewActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

/**
 * 会话页面行为监听器
 */
public class ConversationBehaviorListener implements RongIM.ConversationBehaviorListener {
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        boolean ret = false;
        // Other message types leave ret false, so the kit's own handling runs.
        if (message.getContent() instanceof RichContentMessage) {
            String extra = ((RichContentMessage) message.getContent()).getExtra();
            Gson gson = new Gson();
            // A null or empty extra makes fromJson return null; such a message gets the default action.
            CustomMsgBean msgBean = gson.fromJson(extra, CustomMsgBean.class);
            if (msgBean != null) {
                // Opens the detail page for msgBean's id, titled from a string resource, and marks
                // the tap as handled.
                SimpleWebViewActivity.start(context, R.string.im_x4_title_service_detail, "http://portal.example:8088/web/ServDetailWeb/servDetail.action?servId=" + msgBean.getId());
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

}
