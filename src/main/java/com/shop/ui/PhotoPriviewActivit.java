/*
 * Full-screen preview of one photo whose address is passed in the launch intent. initData wraps
 * that address in a one-item list, wires the close button, and hands the list to a ViewPager
 * adapter in setupPager.
 */
package com.shop.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @class PhotoPriviewActivit 
 * @brief 图片预览界面
 */
public class PhotoPriviewActivit extends BaseActivity {
	/** 图片链接地址 **/
	private String photoUrl;
	/** 图片链接地址数组 **/
	private List<String> photoUrls;
	/** 显示图片列表 **/
	private ViewPager photoPager;

	private PhotoPreviewPagerAdapter photoAdapter;
	/** 当前预览图片位置 **/
	int currentIndex;

	public static void start(Activity activity, String photoUrl) {
		Intent intent = new Intent(activity, PhotoPriviewActivit.class);
		intent.putExtra("intent_extera_photourl", photoUrl);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return com.shop.R.layout.shop_activity_photo_priview;
	}

	@SuppressLint("WrongViewCast")
	@Override
	protected void bindContent(View view) {
		setTitle("");
		showBottomBar();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		photoUrl = getIntent().getStringExtra("intent_extera_photourl");
		photoUrls = new ArrayList<String>();
		// Here the list always holds exactly one entry; a missing extra leaves that entry null.
		photoUrls.add(photoUrl);
		ImageButton button = (ImageButton) findViewById(com.shop.R.id.close_image_button);
		button.setOnClickListener(new PhotoPreviewCloseClickListener(this));
		photoPager = (ViewPager) findViewById(com.shop.R.id.photo_pager);
		// currentIndex is never assigned in this class, so the pager opens at index 0.
		setupPager(currentIndex);
	}

	private void setupPager(int index) {
		photoPager.setOffscreenPageLimit(1);
		photoAdapter = new PhotoPreviewPagerAdapter(this, this, photoUrls);
		photoPager.setAdapter(photoAdapter);
		ViewPager.OnPageChangeListener pageListener = new PhotoPreviewPageListener(this);
		photoPager.addOnPageChangeListener(pageListener);
		// Adding a listener does not report the page already shown, so the first selection is
		// delivered by hand.
		pageListener.onPageSelected(0);
		photoPager.setCurrentItem(index);
	}
}
