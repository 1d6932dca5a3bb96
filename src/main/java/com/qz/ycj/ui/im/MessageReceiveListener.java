/*
 * Receives each incoming IM message and returns false for every one.
 */
package com.qz.ycj.ui.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 消息接收监听器
 */
public class MessageReceiveListener implements RongIMClient.OnReceiveMessageListener {


    @Override
    public boolean onReceived(Message message, int i) {
        String extra = message.getExtra();
        return false;
    }
}
