/*
 * Reacts to IM connection status changes by writing a log message for each listed status, and only
 * when AppConfig.DEBUG is on. The stored context is used only by LogUtil.
 */
package com.qz.ycj.ui.im;

import android.content.Context;

import com.qz.ycj.api.AppConfig;
import com.qz.ycj.util.LogUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

/**
 * IM 连接状态监听器
 */
public class ImConnectionListener implements RongIMClient.ConnectionStatusListener {
    private Context context;

    public ImConnectionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Statuses without a case fall out of the switch with no effect.
        switch (connectionStatus) {
            case CONNECTED:  //连接成功
                if (AppConfig.DEBUG) LogUtil.log("IM 连接成功", context);
                break;
            case DISCONNECTED: //断开连接
                if (AppConfig.DEBUG) LogUtil.log("IM 断开连接", context);
                break;
            case CONNECTING:  //连接中
                if (AppConfig.DEBUG) LogUtil.log("IM 连接中", context);
                break;
            case NETWORK_UNAVAILABLE: //网络不可用
                if (AppConfig.DEBUG) LogUtil.log("网络不可用", context);
                break;
            // Being kicked offline is only logged here; this listener starts no re-login or
            // prompt.
            case KICKED_OFFLINE_BY_OTHER_CLIENT: //用户账户在其他设备登录，本机会被踢掉线
                if (AppConfig.DEBUG)
                    LogUtil.log("用户账户在其他设备登录，本机会被踢掉线", context);
                break;
        }
    }
}
