/*
 * Binds customer car rows. For each car, convert writes the car's number and detail text into the
 * row and gives the row layout a click listener that opens that car's order history through the
 * owning fragment.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.qz.ycj.R;
import com.qz.ycj.bean.CustomerDetailBean;

/**
 * 车辆列表适配器
 */
class CustomerCarAdapter extends QuickAdapter<CustomerDetailBean.CustomerCarBean> {
    final CustomerCarsListFragment fragment;
    CustomerCarAdapter(final CustomerCarsListFragment fragment, final Context context, final int item) {
        super(context,item);
        this.fragment = fragment;

    }

    @Override
    protected void convert(BaseAdapterHelper helper, CustomerDetailBean.CustomerCarBean item) {
        helper.setText(R.id.car_id, item.getCarNumber());
        helper.setText(R.id.car_desc, item.getCarDetail());
        // A new listener is made on every bind, so a reused row view always opens the car it
        // currently shows.
        helper.setOnClickListener(R.id.layout, new CustomerCarClickListener(this,item));
    }
}
