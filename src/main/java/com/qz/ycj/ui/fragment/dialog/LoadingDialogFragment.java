/*
 * Shows a loading dialog: a plain Dialog with the CustomDialog style and the dialog_loading layout
 * as its content, shown and dismissed through this fragment.
 */
package com.qz.ycj.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.qz.ycj.R;

public class LoadingDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_loading, null);
        Dialog alertDialog = new Dialog(getActivity(), R.style.CustomDialog);
        alertDialog.setContentView(view);
        return alertDialog;
    }
}
