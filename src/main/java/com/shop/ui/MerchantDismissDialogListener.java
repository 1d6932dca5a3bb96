/*
 * Dialog button handler for the merchant order detail screen that only dismisses its dialog,
 * whatever button index is reported.
 */
package com.shop.ui;

import android.content.DialogInterface;

class MerchantDismissDialogListener implements DialogInterface.OnClickListener {
    final MerchantOrderDetailActivity activity;

    MerchantDismissDialogListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
