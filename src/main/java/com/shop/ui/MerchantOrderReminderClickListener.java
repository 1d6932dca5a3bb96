/*
 * Click handler that asks the detail screen to send a reminder, reading acceptStatus from its
 * loaded orderDetail at click time.
 */
package com.shop.ui;

import android.view.View;

class MerchantOrderReminderClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;

    MerchantOrderReminderClickListener(final MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendReminder(activity.orderDetail.getAcceptStatus(), activity.orderId);
    }
}
