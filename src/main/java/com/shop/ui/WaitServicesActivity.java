/*
 * Title-only host screen with no start helper; the inflated layout supplies all content, and
 * initData does nothing.
 */
package com.shop.ui;

import android.os.Bundle;
import android.view.View;

import com.qz.ycj.R;

/**
 * 待上门服务: its layout hosts WaitHomeServListFragment.
 */
public class WaitServicesActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wait_services;
    }

    @Override
    protected void bindContent(View rootView) {
        setTitle(R.string.wait_services_title);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
