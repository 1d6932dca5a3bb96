/*
 * Runs the delayed new-order alert: when its message arrives, it posts a RECEIVE_NEW_ORDER event
 * on the default EventBus and then shows an order notification that opens MainActivity, using the
 * NotificationManager cached by the owning receiver.
 */
package com.qz.ycj.receiver;

import android.os.Handler;
import android.os.Message;

import com.qz.ycj.ApplicationLoader;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.shop.ui.MainActivity;
import com.qz.ycj.util.NotificationHelper;

import de.greenrobot.event.EventBus;

class OrderNotifyHandler extends Handler {

	final JpushReceiver receiver;

	OrderNotifyHandler(JpushReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		EventBus.getDefault().post(new OrderEvent(OrderEventType.RECEIVE_NEW_ORDER));

		NotificationHelper.showOrderNotification(
				ApplicationLoader.getInstance().getApplicationContext(),
				MainActivity.class,
				receiver.notificationManager,
				"养车家", "新订单来啦!赶快抢单吧!", null);
	}
}
