/*
 * Dialog button handler that dismisses its dialog and then calls the activity's cancelOrder, for
 * whichever button index it is given.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderGoodsCancelConfirmListener implements DialogInterface.OnClickListener {
    final OrderGoodsDetailActivity activity;
    OrderGoodsCancelConfirmListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancelOrder();
    }
}
