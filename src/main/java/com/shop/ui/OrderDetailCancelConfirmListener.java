/*
 * Dialog button handler that closes the confirmation dialog first and then has OrderDetailActivity
 * cancel the order.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderDetailCancelConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailCancelConfirmListener(final OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancelOrder();
    }
}
