/*
 * Shows order search results in one SearchResultFragment, in one of two modes chosen by which
 * start variant launched it: a time range plus a shop, or free keywords. initData reads every
 * extra and picks the mode by whether the keyword extra is empty.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.ui.fragment.SearchResultFragment;

public class SearchResultActivity extends BaseActivity {

    /**
     * The times are longs passed unchanged to the fragment.
     */
    public static void start(Activity activity, long start_time, long end_time, NewShop newShop) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("intent_extear_start_time", start_time);
        intent.putExtra("intent_extear_end_time", end_time);
        intent.putExtra("intent_extear_newshop", newShop);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, String keywords) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("intent_extear_keywords", keywords);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.mall_title_order_query);
        setFirstButtonIcon(R.mipmap.toolbar_btn_ic_down, new SearchResultClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing time extras become -1, which is what happens after the keyword variant of start.
        long startTime = getIntent().getLongExtra("intent_extear_start_time", -1);
        long endTime = getIntent().getLongExtra("intent_extear_end_time", -1);
        NewShop newShop = getIntent().getParcelableExtra("intent_extear_newshop");
        String keys = getIntent().getStringExtra("intent_extear_keywords");

        // Empty or absent keywords select the time range mode. For example, a launch through
        // start(activity, "abc") takes the keyword branch and ignores the -1 times.
        if (TextUtils.isEmpty(keys)) {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.layout_search,
                    SearchResultFragment.newInstance(startTime, endTime, newShop),
                    "tag_search_result_fragment"
            ).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.layout_search,
                    SearchResultFragment.newKeywordInstance(keys),
                    "tag_search_result_fragment"
            ).commit();
        }
    }
}
