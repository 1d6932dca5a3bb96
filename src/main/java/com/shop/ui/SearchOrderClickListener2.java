package com.shop.ui;

import android.view.View;

class SearchOrderClickListener2 implements View.OnClickListener {

    final SearchOrderActivity activity;

    SearchOrderClickListener2(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initViews();
        activity.performSearch(activity.keywordField.getText().toString());
    }

}
