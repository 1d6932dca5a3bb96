/*
 * Receives IM connection status changes from the RongIM client and, only when AppConfig.debug is
 * set, shows a fixed message for the new status through LogUtil.showMessage with the application
 * context. Five statuses are handled, each with its own message, and any other status value falls
 * out of the switch with no effect. No state is changed, so outside debug builds the listener does
 * nothing.
 */
package com.shop.ui;

import io.rong.imlib.RongIMClient.ConnectionStatusListener;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import com.qz.ycj.api.AppConfig;
import com.qz.ycj.util.LogUtil;

class ConnectionStatusChangeListener implements ConnectionStatusListener {
    final MainActivity activity;

    ConnectionStatusChangeListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case CONNECTED: // 连接成功。
                // Every case repeats the same AppConfig.debug check, so no message is shown in
                // non-debug builds.
                if (AppConfig.debug) {
                    LogUtil
                            .showMessage("IM \u8fde\u63a5\u6210\u529f",
                                    activity
                                            .getApplicationContext());
                }
                break;
            case DISCONNECTED: // 断开连接。
                if (AppConfig.debug) {
                    LogUtil.showMessage(
                            "IM \u65ad\u5f00\u8fde\u63a5",
                            activity.getApplicationContext());
                }
                break;
            case CONNECTING: // 连接中。
                if (AppConfig.debug) {
                    LogUtil.showMessage(
                            "IM \u8fde\u63a5\u4e2d",
                            activity.getApplicationContext());
                }
                break;
            case NETWORK_UNAVAILABLE: // 网络不可用。
                if (AppConfig.debug) {
                    LogUtil.showMessage(
                            "\u7f51\u7edc\u4e0d\u53ef\u7528",
                            activity.getApplicationContext());
                }
                break;
            // Being kicked offline is only reported here; this listener starts no logout or
            // reconnect.
            case KICKED_OFFLINE_BY_OTHER_CLIENT: // 用户账户在其他设备登录，本机会被踢掉线
                if (AppConfig.debug) {
                    LogUtil.showMessage(
                            "\u7528\u6237\u8d26\u6237\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u672c\u673a\u4f1a\u88ab\u8e22\u6389\u7ebf",
                            activity.getApplicationContext());
                }
                break;
        }
    }
}
