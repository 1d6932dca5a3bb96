/*
 * Click handler for the result dialog's detail link. CHEPING and PEIJIAN orders open the
 * goods-detail screen, and every other order type opens the general order-detail screen. Either
 * way the dialog's grabResult is passed on and the dialog is then dismissed.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.api.OrderClass;
import com.shop.ui.OrderDetailActivity;
import com.shop.ui.OrderGoodsDetailActivity;

class GrabResultDetailListener implements View.OnClickListener {
    final GrabResultDialogFragment dialog;

    GrabResultDetailListener(GrabResultDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // equals is called on the constants, so a null orderType goes to the general detail
        // screen.
        if (OrderClass.CHEPING.getValue().equals(this.dialog.orderType) || OrderClass.PEIJIAN.getValue().equals(this.dialog.orderType)) {
            OrderGoodsDetailActivity.start(this.dialog.getActivity(), this.dialog.grabResult);
        } else {
            OrderDetailActivity.start(this.dialog.getActivity(), this.dialog.grabResult, this.dialog.orderType, "");
        }
        this.dialog.getDialog().dismiss();
    }
}
