/*
 * Dialog button handler that dismisses its dialog and then calls the activity's finishOrder, for
 * whichever button index it is given.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderGoodsFinishConfirmListener implements DialogInterface.OnClickListener {
    final OrderGoodsDetailActivity activity;
    OrderGoodsFinishConfirmListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishOrder();
    }
}
