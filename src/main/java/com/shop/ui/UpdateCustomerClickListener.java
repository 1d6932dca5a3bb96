/*
 * Save handler for EditCustomerInfoActivity. Once validateInput passes, it shows a loading
 * indicator and sends the customer id, sex, name and remark through CarHomeApiClient, with
 * response and error listeners that reach the activity through this object.
 */
package com.shop.ui;

import android.view.View;

import com.qz.ycj.api.CarHomeApiClient;

class UpdateCustomerClickListener implements View.OnClickListener {

    final EditCustomerInfoActivity activity;

    UpdateCustomerClickListener(EditCustomerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateInput()) {
            this.activity.showLoading("update_customer_info");
            CarHomeApiClient.getInstance(this.activity).updateCustomerInfo(this.activity.customerId, this.activity.sex.getValue(), this.activity.customerNameInput, this.activity.remarkInput, new UpdateCustomerResponseListener(this), new UpdateCustomerErrorListener(this));
        }
    }
}
