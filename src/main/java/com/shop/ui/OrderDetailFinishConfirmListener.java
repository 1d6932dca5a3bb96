/*
 * Dialog button handler that dismisses its dialog and afterwards calls OrderDetailActivity's
 * finishOrder, whichever button it is attached to.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderDetailFinishConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailFinishConfirmListener(final OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishOrder();
    }
}
