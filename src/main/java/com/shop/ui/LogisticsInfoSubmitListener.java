/*
 * Validates the shipping form before submitting. A company must be chosen, and the tracking number
 * must be non-blank after trimming. Each failure shows its own toast and stops.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class LogisticsInfoSubmitListener implements View.OnClickListener {

    final LogisticsInformationActivity activity;

    LogisticsInfoSubmitListener(LogisticsInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // expId stays -1 until a company is picked through the picker result.
        if (activity.expId == -1) {
            Toast.makeText(activity, "请选择物流公司", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(activity.numberEdit.getText().toString().trim())) {
            Toast.makeText(activity, "请输入物流单号", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitExpress();
        }
    }
}
