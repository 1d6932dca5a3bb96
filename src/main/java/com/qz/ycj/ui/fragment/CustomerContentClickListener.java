/*
 * Click listener for a customer row: it stores the customer in the fragment's selectedCustomer,
 * then opens CustomerDetailActivity with the fragment, the value 1 and the customer's car-user and
 * info ids.
 */
package com.qz.ycj.ui.fragment;

import android.view.View;

import com.qz.ycj.bean.CustomerInfoBean;
import com.shop.ui.CustomerDetailActivity;

/**
 * Opens the customer's detail, as a tap on the row does.
 */
class CustomerContentClickListener implements View.OnClickListener {

    final CustomerListFragment fragment;
    final CustomerInfoBean customer;

    CustomerContentClickListener(CustomerListFragment fragment, CustomerInfoBean customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedCustomer = customer;
        CustomerDetailActivity.start(fragment.getActivity(), fragment, 1, customer.getCarUserId(), customer.getCustomerInfoId());
    }
}
