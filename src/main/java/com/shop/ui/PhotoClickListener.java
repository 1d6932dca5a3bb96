/*
 * On a photo tap, collects every photo URL of the loaded product into an array in list order and
 * opens ViewAlblumActivity with it.
 */
package com.shop.ui;

import android.view.View;

import com.qz.ycj.bean.CommodDetailBean.PhotoBean;

import java.util.List;

/**
 * 点击相册进入全屏浏览
 */
class PhotoClickListener implements View.OnClickListener {
	
	final PhotoPagerAdapter adapter;
	
	PhotoClickListener(final PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		// Nothing happens when no detail has been loaded yet or its photo list is empty.
		if (adapter.activity.commodDetail != null) {
			List<PhotoBean> source = adapter.activity.commodDetail.getPhotoList();
			if (source.size() >= 1) {
				String[] photos = new String[source.size()];
				for (int i = 0; i < source.size(); ++i) {
					photos[i] = source.get(i).getPhotoUrl();
				}
				ViewAlblumActivity.start(adapter.activity, photos);
			}
		}
	}

}
