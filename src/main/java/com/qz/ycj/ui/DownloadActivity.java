/*
 * Shows a static download screen whose layout and title come from resources, and offers a
 * package-level helper that opens it from another activity.
 */
package com.qz.ycj.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qz.ycj.R;
import com.shop.ui.BaseActivity;

public class DownloadActivity extends BaseActivity {
    @Override
    protected void bindContent(View root) {
        setTitle(R.string.download_carnettong);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_carnettong;
    }

    /**
     * Starts the screen with no extras, so it needs no data from the caller.
     */
    static void start(Activity activity) {
        Intent intent = new Intent(activity, DownloadActivity.class);
        activity.startActivity(intent);
    }

}
