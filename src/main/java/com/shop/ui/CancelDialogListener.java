/*
 * Dialog button handler for ExChangeDetailActivity dialogs that closes the dialog and does nothing
 * else, whichever button was pressed.
 */
package com.shop.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final ExChangeDetailActivity activity;

    CancelDialogListener(ExChangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
