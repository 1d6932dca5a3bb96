package com.qz.ycj.ui.fragment;

import android.content.DialogInterface;

/**
 * Closes the dialog; the fragment reference is kept but never used.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final PendingOrderFragment fragment;

    DialogDismissListener(PendingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
