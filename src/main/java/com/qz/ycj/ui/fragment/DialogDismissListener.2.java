package com.qz.ycj.ui.fragment;

import android.content.DialogInterface;

/**
 * Just dismisses the dialog; the owner reference is held but unused.
 */
class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    final OrderListFragment2 owner;

    DialogDismissListener(OrderListFragment2 orderlistfragment2) {
        owner = orderlistfragment2;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
