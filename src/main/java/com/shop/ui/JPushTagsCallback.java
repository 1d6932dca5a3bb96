/*
 * Handles the result of a JPush tag/alias request for the main screen. Success and failure are
 * logged. On the timeout branch, a retry is posted to the activity's handler only when the network
 * is up. In debug builds the same log text is also shown on screen.
 */
package com.shop.ui;

import cn.jpush.android.api.TagAliasCallback;

import com.qz.ycj.api.AppConfig;
import com.qz.ycj.log.Logger;
import com.qz.ycj.util.LogUtil;

import java.util.Set;

class JPushTagsCallback implements TagAliasCallback {

    final MainActivity activity;

    JPushTagsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs;
        // Every branch assigns logs, so the debug display after the switch always has text.
        switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Logger.info(MainActivity.TAG, logs);
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Logger.info(MainActivity.TAG, logs);

                if (LogUtil.isNetworkAvailable(activity.getApplicationContext())) {
                    // Posts message 1002 carrying the same tag set after 1000 * 60 = 60000 ms,
                    // letting the activity's handler re-request the tags. With no network there is
                    // no retry.
                    activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1002, tags), 1000 * 60);
                } else {
                    Logger.info(MainActivity.TAG, "No network");
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
                Logger.error(MainActivity.TAG, logs);
        }

        if (AppConfig.DEBUG) {
            LogUtil.showMessage(logs, activity.getApplicationContext());
        }
    }


}
