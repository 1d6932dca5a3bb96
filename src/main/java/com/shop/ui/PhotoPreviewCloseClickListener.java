/*
 * Click handler that closes the photo preview activity by calling finish, whatever view was
 * clicked.
 */
package com.shop.ui;

import android.view.View;

class PhotoPreviewCloseClickListener implements View.OnClickListener {
    final PhotoPriviewActivit activity;
    PhotoPreviewCloseClickListener(PhotoPriviewActivit activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
