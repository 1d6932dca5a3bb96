/*
 * Click handler that opens an SMS composer addressed to the mobile phone stored in the order bean
 * captured when the listener was built.
 */
package com.shop.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qz.ycj.bean.OrderDetailBean;

class OrderDetailSmsClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final OrderDetailBean bean;

    OrderDetailSmsClickListener(final OrderDetailActivity activity, final OrderDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // A null bean turns the click into a no-op.
        if (bean != null) {
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + bean.getMobilePhone()));
            activity.startActivity(smsIntent);
        }
    }
}
