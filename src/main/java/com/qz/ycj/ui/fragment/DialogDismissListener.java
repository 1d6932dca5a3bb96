package com.qz.ycj.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

/**
 * Closes the dialog; the fragment reference (the reminder tab 1 or tab 3 list) is kept but never used.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final Fragment fragment;

    DialogDismissListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
