/*
 * Hides the keyboard, then runs SearchOrderActivity's search with the keyword field's text as
 * typed, without trimming.
 */
package com.shop.ui;

import android.view.View;

class SearchOrderSubmitClickListener implements View.OnClickListener {

    final SearchOrderActivity activity;

    SearchOrderSubmitClickListener(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftInput();
        activity.performSearch(activity.keywordField.getText().toString());
    }

}
