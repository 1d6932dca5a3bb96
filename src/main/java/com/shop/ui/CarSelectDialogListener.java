/*
 * Copies the car tapped in a chooser dialog into the order form: the tapped index picks a
 * CustomerCarBean from the list given at construction, and its fields fill the activity's fields
 * and views.
 */
package com.shop.ui;

import android.content.DialogInterface;

import com.qz.ycj.bean.CustomerDetailBean.CustomerCarBean;

import java.util.List;

class CarSelectDialogListener implements DialogInterface.OnClickListener {
    final AddNewOrderActivity activity;

    final List list;

    CarSelectDialogListener(AddNewOrderActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedCarIndex = which;
        activity.payMode = ((CustomerCarBean) list.get(which)).getIsObdCar();
        activity.remark = ((CustomerCarBean) list.get(which)).getCarId();
        String carNo = ((CustomerCarBean) list.get(which)).getCarNumber();
        String carMsg = ((CustomerCarBean) list.get(which)).getCarBrandName();
        activity.plateEdit.setText(carNo);

        // The brand string needs at least three underscore-separated parts, or the indexing below
        // throws. For example, "A_B_C_D" shows as "A B C", while carMsg keeps the whole string.
        String[] msgs = carMsg.split("_");

        activity.carTypeText.setText(msgs[0] + " " + msgs[1] + " " + msgs[2]);

        activity.carMsg = carMsg;
        dialog.cancel();
    }
}
