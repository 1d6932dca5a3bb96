/*
 * Checks the remark field when save is tapped and submits the trimmed text with the activity's
 * servUserId.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 点击了保存按钮
 */
class RemarkSaveClickListener implements View.OnClickListener {
    final RemarkActivity activity;

    RemarkSaveClickListener(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input such as "  " trims to empty and only shows a prompt.
        if (TextUtils.isEmpty(activity.remarkField.getText().toString().trim())) {
            Toast.makeText(activity, "请输入备注", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitRemark(activity.servUserId, activity.remarkField.getText().toString().trim());
        }
    }

}
