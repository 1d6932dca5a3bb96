/*
 * Dismisses the dialog it is attached to, whichever button index arrives;
 * OrderGrabFragment.showMessageDialog uses it as the confirm button.
 */
package com.qz.ycj.ui.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{


	final OrderGrabFragment fragment;

	DismissDialogListener(OrderGrabFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
