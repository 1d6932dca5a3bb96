/*
 * Closes SearchResultActivity when the view it is attached to is clicked.
 */
package com.shop.ui;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {

    final SearchResultActivity activity;

    SearchResultClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
