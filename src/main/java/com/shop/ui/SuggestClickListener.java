/*
 * Submit handler for the feedback form that checks both fields and calls submitSuggestion only
 * when neither is blank.
 */
package com.shop.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class SuggestClickListener implements View.OnClickListener {
    private final SuggestActivity activity;

    SuggestClickListener(SuggestActivity that) {
        this.activity = that;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentEdit.getText().toString();
        String contact = activity.contactEdit.getText().toString();
        // Whitespace-only input counts as empty. Content is checked first, so each click shows at
        // most one toast. The untrimmed text is what gets submitted.
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(activity, "\u8bf7\u8f93\u5165\u610f\u89c1", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(contact.trim())) {
            Toast.makeText(activity, "\u8bf7\u8f93\u5165\u8054\u7cfb\u65b9\u5f0f", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitSuggestion(content, contact);
        }
    }
}
