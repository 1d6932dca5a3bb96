/*
 * Receives IM push notifications: on arrival it logs and shows a short toast, and both callbacks
 * return false rather than claiming the event.
 */
package com.qz.ycj.ui.im;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class DemoNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.d("TAG", "#--> onNotificationMessageArrived");
        Toast.makeText(context, "onNotificationMessageArrived", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

}
