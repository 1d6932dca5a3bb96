/*
 * Dialog button handler that closes the dialog it belongs to and does nothing else, whichever
 * button fired it.
 */
package com.shop.ui;

import android.content.DialogInterface;

class MerchantOrderDismissListener implements DialogInterface.OnClickListener {
    final MerchantOrderDetailActivity activity;

    MerchantOrderDismissListener(final MerchantOrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
