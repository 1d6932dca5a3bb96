/*
 * Shows the finished-orders screen: start opens it from any activity, its layout and title come
 * from resources, and initData adds no data or listeners.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qz.ycj.R;

/**
 * 已完成订单
 *
 */
public class FinishedOrdersActivity extends BaseActivity {

    public static void start(Activity act) {
        Intent intent = new Intent(act, FinishedOrdersActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_finished_order;
    }

    @Override
    protected void bindContent(View layoutView) {
        setTitle(R.string.waiter_orders_already_filled);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
