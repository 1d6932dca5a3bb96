/*
 * Dialog button handler for ExChangeDetailActivity that opens the phone dialer with the number
 * taken from the general_dial string resource.
 */
package com.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.qz.ycj.R;

class CallPhoneDialogListener implements DialogInterface.OnClickListener {

    final ExChangeDetailActivity activity;

    CallPhoneDialogListener(ExChangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The resource is parsed as-is, so it must hold a complete dial URI; ACTION_DIAL only
        // opens the dialer prefilled and does not place the call.
        Uri data = Uri.parse(this.activity.getString(R.string.general_dial));
        intent.setData(data);
        this.activity.startActivity(intent);
    }
}
