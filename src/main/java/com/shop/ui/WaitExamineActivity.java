/*
 * Host screen for the pending-review list: it supplies only the layout and the title, and initData
 * is empty. The tests find a WiatExamineFragment in it, and that fragment fills the rows.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qz.ycj.R;

/**
 * 待审核顾问
 */
public class WaitExamineActivity extends BaseActivity {

    public static void start(Activity act) {
        Intent intent = new Intent(act, WaitExamineActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wait_examine;
    }

    @Override
    protected void bindContent(View layoutView) {
        setTitle(R.string.title_wait_examine);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
