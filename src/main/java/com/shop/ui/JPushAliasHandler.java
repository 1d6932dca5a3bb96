/*
 * Runs deferred JPush registration on this handler's thread. Message 1001 carries an alias String
 * and message 1002 carries a Set of tags; each is passed to setAliasAndTags with the other
 * argument null and the matching activity callback. Any other message code is logged and dropped.
 */
package com.shop.ui;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.qz.ycj.log.Logger;

import java.util.Set;

class JPushAliasHandler extends Handler {
    final MainActivity activity;

    JPushAliasHandler(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                Logger.debug(MainActivity.TAG,
                        "Set alias in handler.");
                JPushInterface.setAliasAndTags(
                        activity.getApplicationContext(),
                        (String) msg.obj, null, activity.aliasCallback);
                break;
            case 1002:
                Logger.debug(MainActivity.TAG,
                        "Set tags in handler.");
                JPushInterface.setAliasAndTags(
                        activity.getApplicationContext(), null,
                        (Set<String>) msg.obj, activity.tagCallback);
                break;
            default:
                Logger.info(MainActivity.TAG, "Unhandled msg - "
                        + msg.what);
        }
    }
}
