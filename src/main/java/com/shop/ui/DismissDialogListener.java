/*
 * Dialog button handler for EditPersonalInfoActivity that only closes the dialog and leaves the
 * activity open, unlike FinishDialogListener, which also finishes it.
 */
package com.shop.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final EditPersonalInfoActivity activity;

    DismissDialogListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
