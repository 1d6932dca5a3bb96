/*
 * Opens the dialer for a MerchantOrderDetailActivity with the order's mobile number as a tel: URI.
 * With no order bean, a click does nothing. ACTION_DIAL does not place the call itself.
 */
package com.shop.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.qz.ycj.bean.OrderDetailBean;

class CallClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;
    final OrderDetailBean bean;

    CallClickListener(final MerchantOrderDetailActivity activity, final OrderDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (bean != null) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobilePhone()));
            activity.startActivity(callIntent);
        }
    }
}
