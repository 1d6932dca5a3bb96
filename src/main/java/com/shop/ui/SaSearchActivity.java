/*
 * Shows a consultant search fragment inside this screen, seeded with the keyword string passed
 * through start. bindContent either adds a new fragment under a fixed tag or shows the one the
 * fragment manager already holds under that tag.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.ConsultantSearchFragment;

public class SaSearchActivity extends BaseActivity {

    private String keywords;

    public static void start(Activity activity, String likeStr) {
        Intent i = new Intent(activity, SaSearchActivity.class);
        i.putExtra("intent_extera_likestr", likeStr);
        activity.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sa_search;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.mall_title_order_query);
        keywords = getIntent().getStringExtra("intent_extera_likestr");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Looks the fragment up by tag; null means none is attached yet.
        ConsultantSearchFragment searchFragment = (getSupportFragmentManager().findFragmentByTag("tag_sa_search_fragment") == null)
                ? null : (ConsultantSearchFragment) getSupportFragmentManager().findFragmentByTag("tag_sa_search_fragment");

        if (searchFragment == null) {
            // The keywords reach only a newly created fragment; an existing one keeps its own
            // arguments.
            ft.add(R.id.layout_search, ConsultantSearchFragment.newInstance(keywords), "tag_sa_search_fragment");
        } else {
            ft.show(searchFragment);
        }

        ft.commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
