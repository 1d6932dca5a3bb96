/*
 * Posts a notification that opens the given activity class when tapped, showing the supplied
 * title, text and subtext with a fixed ticker message.
 */
package com.qz.ycj.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.qz.ycj.ApplicationLoader;

public class NotificationHelper {
    public static void showOrderNotification(Context context, Class<?> cls,NotificationManager nm
                                                , String title, String content, String subText){
        // Id 1 is also used by notify below, so each new notification replaces the previous one
        // rather than stacking.
        nm.cancel(1);
        Intent newIntent = new Intent(context, cls);
        newIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it;
        // NEW_TASK lets a non-activity context start it, and CLEAR_TOP closes activities above an
        // existing instance of cls.
        contentIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builer = new NotificationCompat.Builder(context);
        //通知栏图标
        int smallIcon = ApplicationLoader.getContext().getApplicationInfo().icon;
        // The small icon is the app's own icon. setDefaults(-1) turns on every default (sound,
        // vibration, lights), and auto-cancel removes the notification once tapped.
        builer.setSmallIcon(smallIcon)
                .setTicker("安途有新订单啦,赶快抢单吧!")
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setSubText(subText)
                .setContentIntent(contentIntent)
                .setDefaults(-1)
                .setAutoCancel(true);
        Notification notification = builer.build();
        nm.notify(1, notification);
    }
}
