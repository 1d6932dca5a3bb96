/*
 * Click handler for the push-order dialog's confirm button. It trims the typed amount, so blank
 * input counts as empty and gets a toast. Otherwise it closes the dialog and hands the text and
 * the dialog title to the listener.
 */
package com.qz.ycj.ui.fragment.dialog;

import android.view.View;
import android.widget.Toast;

class ConfirmClickListener implements View.OnClickListener {

	final PushOrderDialog pushOrderDialog;

	ConfirmClickListener(PushOrderDialog pushOrderDialog) {
		this.pushOrderDialog = pushOrderDialog;
	}

	@Override
	public void onClick(View v) {
		String content = pushOrderDialog.input.getText().toString().trim();
		if ("".equals(content)) {
			Toast.makeText(pushOrderDialog.context, "请填写项目金额", Toast.LENGTH_SHORT).show();

		} else {
			if (pushOrderDialog.getDialog() != null) {
				pushOrderDialog.getDialog().dismiss();

			}
			pushOrderDialog.listener.onInputConfirmed(content, pushOrderDialog.title);
		}
	}
}
