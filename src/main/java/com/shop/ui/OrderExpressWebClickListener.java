/*
 * Click handler that opens WebLogisticsActivity at the URL returned by the bean's getExpUrl. The
 * URL is read when the view is clicked, not when the listener is built.
 */
package com.shop.ui;

import android.view.View;

import com.qz.ycj.bean.OrderDetailBean;

class OrderExpressWebClickListener implements View.OnClickListener {
    final MerchantOrderDetailActivity activity;
    final OrderDetailBean bean;

    OrderExpressWebClickListener(final MerchantOrderDetailActivity activity, final OrderDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String expUrl = bean.getExpUrl();
        WebLogisticsActivity.start(activity, expUrl);
    }
}
