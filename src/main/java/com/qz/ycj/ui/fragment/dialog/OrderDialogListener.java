/*
 * Callback that receives the confirmed input text and the title of the dialog it came from.
 */
package com.qz.ycj.ui.fragment.dialog;

public interface OrderDialogListener {
	public void onInputConfirmed(String input, String title);
}
