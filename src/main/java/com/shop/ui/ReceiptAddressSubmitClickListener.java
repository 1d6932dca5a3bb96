/*
 * Submits the order from the receipt address form. A tap reads the item from the launching intent
 * and reads the four text fields. Only when every field is filled does it show loading and call
 * saveServUserOrder with both reply listeners.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.qz.ycj.api.CarHomeApiClient;

class ReceiptAddressSubmitClickListener implements View.OnClickListener {
    final ReceiptAddressActivity activity;

    ReceiptAddressSubmitClickListener(ReceiptAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Missing id or quantity extras fall back to -1 and a missing name to null; these go into
        // the request unchecked.
        int detailId = activity.getIntent().getIntExtra("intent_extra_detail_id", -1);

        String detailName = activity.getIntent().getStringExtra("intent_extra_detail_name");
        int amount = activity.getIntent().getIntExtra("intent_extra_quantity", -1);

        String orderName = activity.remarkEdit.getText().toString();
        String address = activity.addressEdit.getText().toString();
        String realName = activity.nameEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();

        // Fields are checked in a fixed order on trimmed text, so whitespace-only counts as empty.
        // Only the first empty field's toast shows, and no request is sent.
        if (TextUtils.isEmpty(orderName.trim())) {
            Toast.makeText(activity, "请输入收货人", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address.trim())) {
            Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone.trim())) {
            Toast.makeText(activity, "请输入邮政编码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(realName.trim())) {
            Toast.makeText(activity, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else {

            activity.showLoading("receipt_address");

            CarHomeApiClient.getInstance(activity).saveServUserOrder(detailId, detailName, amount, orderName, address, realName, phone, new ReceiptAddressSubmitResponseListener(this), new ReceiptAddressErrorListener(this));
        }

    }
}
