/*
 * Dialog button handler that closes the dialog and then finishes EditPersonalInfoActivity, unlike
 * DismissDialogListener, which keeps the activity open.
 */
package com.shop.ui;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final EditPersonalInfoActivity activity;

    FinishDialogListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
