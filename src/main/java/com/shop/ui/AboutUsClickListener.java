/*
 * Opens the phone dialer with the number from the general_dial string, which must parse as a dial
 * URI. ACTION_DIAL only fills in the number and leaves the call to the user.
 */
package com.shop.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qz.ycj.R;

class AboutUsClickListener implements View.OnClickListener {

    final AboutUsActivity activity;

    AboutUsClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(this.activity.getString(R.string.general_dial)));
        this.activity.startActivity(intent);
    }
}
