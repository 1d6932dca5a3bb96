/*
 * Title-only host screen: start opens it with no extras, bindContent sets the title from a
 * resource, and initData does nothing, so the list content comes from the inflated layout.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qz.ycj.R;

/**
 * 待抢订单: its layout hosts WaitingGrabListFragment.
 */
public class WaitOrdersActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WaitOrdersActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wait_orders;
    }

    @Override
    protected void bindContent(View rootView) {
        setTitle(R.string.wait_orders_title);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
