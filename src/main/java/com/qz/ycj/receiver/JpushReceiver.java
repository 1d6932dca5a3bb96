/*
 * Receives push-service broadcasts and routes them by action: registration, connection-change,
 * plain-notification and rich-push events are only logged, while a custom message and an opened
 * notification both read a numeric "key" from the JSON extra and compare it with PushType values.
 * For a custom message, one key schedules a delayed new-order alert through OrderNotifyHandler.
 * For an opened notification, the key chooses which order screen to launch. The receiver caches
 * the NotificationManager in a field that the handler reads when it shows the alert, so that field
 * must be filled before the handler's message fires.
 */
package com.qz.ycj.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.qz.ycj.api.PushType;
import com.qz.ycj.log.Logger;
import com.shop.ui.WaitOrdersActivity;
import com.shop.ui.WaitServicesActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

	/**
	 * Created with this receiver so that, when its delayed message arrives, it can reach
	 * notificationManager to show the alert.
	 */
	Handler handler = new OrderNotifyHandler(this);
	NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Fetched once and kept on the instance; it is set at the top, ahead of any branch that
		// can schedule the handler, so the handler finds it non-null.
		if (notificationManager == null)
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Logger.withTag("JPush", 0).info("[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Logger.withTag("JPush", 0).info("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			handleWaitPush(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Logger.withTag("JPush", 0).info("[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Logger.withTag("JPush", 0).info("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Logger.withTag("JPush", 0).info("[MyReceiver] 用户点击打开了通知");
			startTargetActivity(context, bundle);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Logger.withTag("JPush", 0).info("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Logger.withTag("JPush", 0).info("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);

		} else {
			Logger.withTag("JPush", 0).info("[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Chooses the activity to open from "key" and forwards the whole push bundle as the new
	 * intent's extras. A missing extra becomes "{}", whose absent "key" makes getInt throw, so the
	 * JSONException is logged and nothing is launched.
	 */
	private void startTargetActivity(Context context, Bundle bundle) {
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String title = bundle.getString(JPushInterface.EXTRA_TITLE);
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		try {
			JSONObject jsonObject = new JSONObject(extras == null ? "{}" : extras);
			int key = jsonObject.getInt("key");
			if (key == PushType.PUSH_LOOTING.getValue()) {
				Intent i = new Intent(context, WaitOrdersActivity.class);
				i.putExtras(bundle);
				// NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP
				// closes any activities above an existing instance of the target in that task.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);

			} else if (key == PushType.PUSH_RUSH_TO_FINISH.getValue()) {
				Intent i = new Intent(context, WaitServicesActivity.class);
				i.putExtras(bundle);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);

			} else {
				Logger.withTag("JPush", 1).error("错误的推送类型!");
			}
		} catch (JSONException e) {
			Logger.logException("JPush", "Unexpected: extras is not a valid json", e);
		}

	}

	/**
	 * Only the wait-grab key leads to further work; the wait-server key is just logged, and any
	 * other key is logged as an error. A missing extra fails in getInt, as in startTargetActivity.
	 */
	private void handleWaitPush(Context context, Bundle bundle) {
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String title = bundle.getString(JPushInterface.EXTRA_TITLE);
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		try {
			JSONObject jsonObject = new JSONObject(extras == null ? "{}" : extras);
			int key = jsonObject.getInt("key");
			if (key == PushType.PUSH_ORDER_WAIT_GRAB.getValue()) {
				Logger.withTag("JPush", 0).info("接收到Push - 待抢单 - key = %d", key);

				// Sends message 0; 2000 ms later OrderNotifyHandler.handleMessage posts the
				// new-order event and shows the notification.
				handler.sendEmptyMessageDelayed(0, 2000);

			} else if (key == PushType.PUSH_ORDER_WAIT_SERVER.getValue()) {
				Logger.withTag("JPush", 0).info("接收到Push - 待服务 - key = %d", key);

			} else {
				Logger.withTag("JPush", 1).error("错误的推送类型!");
			}
		} catch (JSONException e) {
			Logger.logException("JPush", "Unexpected: extras is not a valid json", e);
		}

	}


}
