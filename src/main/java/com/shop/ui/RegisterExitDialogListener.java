package com.shop.ui;

import android.content.DialogInterface;

/**
 * Confirms leaving registration: closes the dialog, then the screen.
 */
class RegisterExitDialogListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;
    RegisterExitDialogListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
