package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.CustomerInfoBean;

/**
 * Takes the customer off the shown list; the server offers no delete.
 */
class CustomerDeleteClickListener implements View.OnClickListener {

    final CustomerListFragment fragment;
    final CustomerInfoBean customer;

    CustomerDeleteClickListener(CustomerListFragment fragment, CustomerInfoBean customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        // Only the adapter's data changes; no request is sent.
        fragment.getAdapter().remove(customer);
    }
}
