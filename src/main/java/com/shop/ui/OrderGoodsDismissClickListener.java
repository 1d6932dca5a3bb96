/*
 * Dialog button handler that dismisses its dialog and does nothing else; the activity it holds is
 * never used.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderGoodsDismissClickListener implements DialogInterface.OnClickListener {
    final OrderGoodsDetailActivity activity;
    OrderGoodsDismissClickListener(OrderGoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
