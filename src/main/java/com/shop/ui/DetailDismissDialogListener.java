/*
 * Dialog button handler on the order detail screen that only dismisses the dialog it is attached
 * to, ignores the button index and leaves the activity untouched.
 */
package com.shop.ui;

import android.content.DialogInterface;

class DetailDismissDialogListener implements DialogInterface.OnClickListener {
    final MerchantOrderDetailActivity activity;

    DetailDismissDialogListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
