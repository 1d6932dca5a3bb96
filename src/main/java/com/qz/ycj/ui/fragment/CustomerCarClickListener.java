/*
 * Handles a click on one car row by starting CarHistoryOrderActivity with the row's car number. It
 * reaches the activity through the adapter's fragment field.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.CustomerDetailBean;
import com.shop.ui.CarHistoryOrderActivity;

class CustomerCarClickListener implements View.OnClickListener {
    final CustomerCarAdapter adapter;
    final CustomerDetailBean.CustomerCarBean bean;

    CustomerCarClickListener(final CustomerCarAdapter adapter, final CustomerDetailBean.CustomerCarBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(final View view) {
        // The fragment must be attached when the row is clicked, since its activity is looked up
        // here.
        CarHistoryOrderActivity.start(adapter.fragment.getActivity(), bean.getCarNumber());
    }
}
