/*
 * Receives JPush's result for an alias-and-tags registration started by the main activity. Code 0
 * is logged as success. Code 6002, a timeout, reschedules the same alias through the activity's
 * handler as message 1001 when a network is available, and otherwise only logs. Any other code is
 * logged as an error, and in debug builds the resulting log text is also shown on screen.
 */
package com.shop.ui;

import cn.jpush.android.api.TagAliasCallback;

import com.qz.ycj.api.AppConfig;
import com.qz.ycj.log.Logger;
import com.qz.ycj.util.LogUtil;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final MainActivity activity;

    JPushAliasCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs = null;
        switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Logger.info(MainActivity.TAG, logs);
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Logger.info(MainActivity.TAG, logs);
                // 延迟 60 秒来调用 Handler 设置别名
                if (LogUtil.isNetworkAvailable(activity
                        .getApplicationContext())) {
                    // The delay is 1000 * 60 = 60000 ms. JPushAliasHandler handles 1001 by calling
                    // setAliasAndTags again with the activity's aliasCallback, so repeated
                    // timeouts keep retrying once a minute while a network is available.
                    activity.handler
                            .sendMessageDelayed(
                                    activity.handler
                                            .obtainMessage(
                                                    1001,
                                                    alias),
                                    1000 * 60);
                } else {
                    Logger.info(MainActivity.TAG,
                            "No network");
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
                Logger.error(MainActivity.TAG, logs);
        }
        if (AppConfig.debug) {
            LogUtil.showMessage(logs, activity
                    .getApplicationContext());
        }
    }
}
