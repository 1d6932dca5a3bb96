/*
 * Dialog button handler that only dismisses its dialog; it never uses the activity it holds, so
 * the order is left as it was.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderGoodsCancelDialogListener implements DialogInterface.OnClickListener {

    final OrderGoodsDetailActivity activity;
    OrderGoodsCancelDialogListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
