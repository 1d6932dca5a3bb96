/*
 * Copies the shop tapped in a picker dialog into the register form. The index picks a NewShop from
 * the given list; its name goes to referrerCode and the label, and its comp id goes to shopId.
 */
package com.shop.ui;

import android.content.DialogInterface;

import com.qz.ycj.bean.NewShop;

import java.util.List;

class RegisterShopSelectListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    final List list;

    RegisterShopSelectListener(RegisterActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedShopIndex = which;
        activity.referrerCode =  ((NewShop)list.get(which)).getShopName();
        activity.shopId = ((NewShop)list.get(which)).getCompId();
        activity.shopNameView.setText(activity.referrerCode);
        dialog.cancel();
    }
}
