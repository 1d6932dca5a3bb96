/*
 * Button handler for the cancel-confirmation dialog: any press routed here, whatever button index
 * i it reports, calls the activity's sendCancelRequest.
 */
package com.shop.ui;

import android.content.DialogInterface;

class ConfirmCancelDialogListener implements DialogInterface.OnClickListener {
    final MerchantOrderDetailActivity activity;

    ConfirmCancelDialogListener(MerchantOrderDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.sendCancelRequest();
    }
}
