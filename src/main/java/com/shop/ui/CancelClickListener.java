/*
 * Dialog button handler that cancels the dialog whose button was pressed, closing it without
 * taking any other action.
 */
package com.shop.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    private final SettingActivity activity;

    CancelClickListener(SettingActivity that) {
        this.activity = that;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
