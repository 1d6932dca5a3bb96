/*
 * Feedback form. bindContent exposes the content and contact fields and gives the submit button a
 * SuggestClickListener. submitSuggestion shows a loading state keyed "save_feedback" and sends
 * both texts to the server; the response and error listeners built with this activity handle the
 * outcome.
 */
package com.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;

/**
 * 意见反馈
 */
public class SuggestActivity extends BaseActivity {

    static final String TAG = SuggestActivity.class.getSimpleName();

    EditText contentEdit;
    EditText contactEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.title_suggest);
        contentEdit = (EditText) findViewById(R.id.suggest_content_edit);
        contactEdit = (EditText) findViewById(R.id.suggest_contact_edit);
        findViewById(R.id.submit_button).setOnClickListener(new SuggestClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    final void submitSuggestion(String content, String contact) {
        showLoading("save_feedback");
        CarHomeApiClient.getInstance(this).saveFeedback(content, contact,
                new SuggestResponseListener(this), new SuggestErrorListener(this));
    }
}
