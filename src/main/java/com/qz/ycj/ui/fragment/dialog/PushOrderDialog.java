/*
 * Dialog fragment that asks for an amount. It builds a title-less dialog with a transparent
 * background and inflates the input layout. It then wires the cancel and confirm clicks to
 * CancelClickListener and ConfirmClickListener. Those listeners read the package-private input,
 * title and context fields and call the listener, so they depend on onCreateView having already
 * run. The context passed to the two-argument constructor must implement OrderDialogListener.
 */
package com.qz.ycj.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.qz.ycj.R;

public class PushOrderDialog extends DialogFragment {

	private TextView cancelView;
	private TextView confirmView;
	public OrderDialogListener listener;
	EditText input;
	String title;
	Context context;

	public PushOrderDialog(){
	}

	@SuppressLint("ValidFragment")
	public PushOrderDialog(String title, Context context) {
		this.title = title;
		this.context = context;
		// The cast throws ClassCastException at construction if the context does not implement
		// OrderDialogListener. The no-argument constructor leaves title, context and listener
		// null.
		listener = (OrderDialogListener) context;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// must be call
																// before set
																// view to avoid
																// the dialog
																// title appeared
																// in dialog
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// translucent background
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dialog_push_order, null);

		input = (EditText) root.findViewById(R.id.et_dialog_input);
		cancelView = (TextView) root.findViewById(R.id.tv_dialog_cancel);
		confirmView = (TextView) root.findViewById(R.id.tv_dialog_confirm);

		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		cancelView.setOnClickListener(new CancelClickListener(this));

		confirmView.setOnClickListener(new ConfirmClickListener(this));
	}

}
