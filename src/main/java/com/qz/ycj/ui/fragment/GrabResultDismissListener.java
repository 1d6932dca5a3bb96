/*
 * Click handler for the result dialog's close text: it only dismisses the dialog of the given
 * GrabResultDialogFragment.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

class GrabResultDismissListener implements View.OnClickListener {
    final GrabResultDialogFragment dialog;

    GrabResultDismissListener(GrabResultDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.getDialog().dismiss();
    }
}
