/*
 * Ranking screen with two tabs, by count and by amount, each backed by its own fragment inside a
 * ViewPager.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qz.ycj.ui.adapter.MainPagerAdapter;
import com.qz.ycj.ui.fragment.RankingFragment;
import com.qz.ycj.ui.fragment.RankingListFragment;

/**
 * @class RankingListActivity 
 * @brief 排行榜界面
 */
public class RankingListActivity extends BaseActivity {
	private RankingFragment countFragment;
	private RankingListFragment amountFragment;
	private TabLayout tabLayout;
	private ViewPager pager;
	private Fragment[] fragments;
	
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, RankingListActivity.class));
	}

	@Override
	protected int getLayoutResId() {
		return com.shop.R.layout.activity_ranking_list;
	}

	@Override
	protected void bindContent(View view) {
		setTitle(com.shop.R.string.shop_ranking_list);
		tabLayout = (TabLayout) findViewById(com.shop.R.id.tab_layout);
		pager = (ViewPager) findViewById(com.shop.R.id.pager);
		countFragment=RankingFragment.newInstance();
		amountFragment=RankingListFragment.newInstance();
		// Fragment order and title order must match: index 0 is the count ranking and index 1 the
		// amount ranking.
		fragments=new Fragment[]{countFragment,amountFragment};
		String[] titles= new String[]{"次数榜","金额榜"};
		MainPagerAdapter adapter=new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
		pager.setAdapter(adapter);
		// A limit of 2 is more than the one neighbour that two pages need, so both fragments stay
		// alive when the user switches tabs.
		pager.setOffscreenPageLimit(2);
		// The tab labels come from the adapter's page titles, so this must come after setAdapter.
		tabLayout.setupWithViewPager(pager);
		pager.setCurrentItem(0);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}
}
