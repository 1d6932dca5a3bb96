/*
 * Click handler that, on each click, looks up the activity's drawer layout by id and opens its
 * drawer from the start edge, which is the left side in left-to-right layouts.
 */
package com.shop.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.qz.ycj.R;

class DrawerOpenClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    DrawerOpenClickListener(BaseActivity that) {
        this.activity = that;
    }

    @Override
    public void onClick(View v) {
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(Gravity.START);
    }
}
