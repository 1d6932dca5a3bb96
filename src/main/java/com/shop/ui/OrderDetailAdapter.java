/*
 * List adapter that shows one row per DetailBean line item of an order. For each row, convert
 * writes the item name, the quantity prefixed with X, and the amount prefixed with the ¥ sign into
 * three text views. For example, a quantity of 3 and an amount of 12.5 show as X3 and ¥12.5.
 */
package com.shop.ui;

import android.content.Context;

import com.qz.ycj.R;
import com.qz.ycj.bean.OrderDetailBean.DetailBean;

class OrderDetailAdapter extends com.joanzapata.android.QuickAdapter<DetailBean> {
    final MerchantOrderDetailActivity activity;

    OrderDetailAdapter(MerchantOrderDetailActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper holder,
                     DetailBean item) {
        holder.setText(R.id.tv_order_detail_name,
                item.getDetailName()).setText(
                R.id.tv_order_detail_quantity,
                "X" + item.getQuantity()).setText(
                R.id.tv_order_detail_price,
                "¥" + item.getaMount());
    }
}
