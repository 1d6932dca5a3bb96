/*
 * Click handler for the push-order dialog's cancel button: it closes the dialog if one exists and
 * reports nothing to the listener.
 */
package com.qz.ycj.ui.fragment.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final PushOrderDialog pushOrderDialog;

	CancelClickListener(PushOrderDialog pushOrderDialog) {
		this.pushOrderDialog = pushOrderDialog;
	}

	@Override
	public void onClick(View v) {
		if (pushOrderDialog.getDialog() != null) {
			pushOrderDialog.getDialog().dismiss();

		}
	}
}
