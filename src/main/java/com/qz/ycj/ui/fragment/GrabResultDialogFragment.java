/*
 * Dialog shown after a grab attempt. Its content depends on the grabResult and orderType given to
 * its constructor. onCreateDialog adjusts the window's feature and background, onCreateView
 * inflates the result layout, and onResume sizes the window. The close text always gets a listener
 * that dismisses the dialog. On success only, the detail link gets a listener that reads this
 * fragment's fields to open an order screen.
 */
package com.qz.ycj.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.ycj.R;

/**
 * The fields are set only through the two-argument constructor. The no-argument one leaves
 * grabResult at -1, which renders the failure view.
 */
@SuppressLint({"ValidFragment"})
public class GrabResultDialogFragment extends DialogFragment {
    // Order class value compared with the OrderClass constants when the detail link is clicked;
    // null selects the general order-detail screen.
    String orderType;
    // -1 marks a failed grab; otherwise it holds the grabbed order's id
    int grabResult = -1;

    public GrabResultDialogFragment() {
    }

    public GrabResultDialogFragment(int grabResult, String orderType) {
        this.grabResult = grabResult;
        this.orderType = orderType;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized here, after onCreateDialog has created it, and this is repeated on
        // every resume.
        getDialog().getWindow().setLayout(-1, -2);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are dropped, and
        // the window size set in onResume governs instead.
        View v = inflater.inflate(R.layout.modal_dialog_waiting_grab_result, (ViewGroup) null);
        ImageView successImg = (ImageView) v.findViewById(R.id.img_result);
        TextView successTxt = (TextView) v.findViewById(R.id.text_result);
        TextView detailTxt = (TextView) v.findViewById(R.id.link_detail);
        ((TextView) v.findViewById(R.id.text_close)).setOnClickListener(new GrabResultDismissListener(this));
        // Only -1 counts as failure; any other value, including 0, takes the success branch.
        if (this.grabResult == -1) {
            successImg.setImageResource(R.drawable.icon_grab_failed);
            successTxt.setText("抢单失败,再接再厉!");
            // A failed grab has no detail to open.
            detailTxt.setVisibility(View.GONE);
        } else {
            successImg.setImageResource(R.drawable.icon_grab_success);
            successTxt.setText("恭喜您,抢单成功!");
            detailTxt.setOnClickListener(new GrabResultDetailListener(this));
        }
        return v;
    }
}
