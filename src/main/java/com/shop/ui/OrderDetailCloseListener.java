/*
 * Dialog button handler that closes the dialog it belongs to and triggers nothing else, for any
 * button.
 */
package com.shop.ui;

import android.content.DialogInterface;

class OrderDetailCloseListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailCloseListener(final OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
