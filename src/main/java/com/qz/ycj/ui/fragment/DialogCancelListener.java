/*
 * Negative-button handler for the update dialog that only cancels the dialog and never reads its
 * stored fragment.
 */
package com.qz.ycj.ui.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	DialogCancelListener(UserCenterFragment fragment) {this.fragment = fragment;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
