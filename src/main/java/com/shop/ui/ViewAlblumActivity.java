/*
 * Full-screen photo pager. start stores the given URL array in the intent, and initData reads it
 * back and hands it, with this activity, to an AlbumPagerAdapter on the view_pager.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qz.ycj.R;

/**
 * 查看相册: a pager of zoomable photos of the goods, opened by a tap on the detail photo pager.
 */
public class ViewAlblumActivity extends BaseActivity {

    /**
     * The extra key here and the one in initData must stay identical; otherwise
     * getStringArrayExtra returns null to the adapter.
     */
    static void start(Activity activity, String[] photoUrls) {
        Intent intent = new Intent(activity, ViewAlblumActivity.class);
        intent.putExtra("intent_extra_photo_urls", photoUrls);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_view_alblum;
    }

    @Override
    protected void bindContent(View view) {
        setTitle(R.string.title_activity_view_alblum);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new AlbumPagerAdapter(this, getIntent().getStringArrayExtra("intent_extra_photo_urls")));
    }
}
