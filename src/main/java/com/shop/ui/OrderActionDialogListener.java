/*
 * Dialog button handler that calls sendFinishRequest on the order detail activity for any button
 * it is attached to, whatever index is reported.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderActionDialogListener implements DialogInterface.OnClickListener {
    final MerchantOrderDetailActivity activity;

    OrderActionDialogListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.sendFinishRequest();
    }
}
