/*
 * Supplies product photo pages for a ViewPager, one NetworkImageView per PhotoBean, loaded through
 * the shared RequestManager image loader. instantiateItem adds the view to the container and
 * returns that view as the page key. isViewFromObject compares the key by identity, and
 * destroyItem removes it again. Each page opens the full-screen album when tapped.
 */
package com.shop.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.bean.CommodDetailBean.PhotoBean;

import java.util.List;

/**
 * 相册(ViewPager)页面的Adapter
 * 
 */
class PhotoPagerAdapter extends PagerAdapter {

	final CommodDetailActivity activity;
	
	//保存返给界面的商品相片链接
	private List<PhotoBean> photos;
	
	public PhotoPagerAdapter(final CommodDetailActivity context, final List<PhotoBean> photos) {
		this.activity = context;
		this.photos = photos;
	}
	
	@Override
	public int getCount() {
		// The count is read live from the list, so a changed list needs notifyDataSetChanged on
		// this adapter.
		return photos.size();
	}
	
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPhotoView(container, position);
	}
	
	/**
	 * 创建一个商品图像，并加载到相册(ViewPager)页面
	 */
	public View createPhotoView(ViewGroup container, int position) {
		NetworkImageView photoView = new NetworkImageView(activity);
	    photoView.setImageUrl(photos.get(position).getPhotoUrl(), RequestManager.getInstance(activity).getImageLoader());
		// A width and height of -1 are ViewGroup.LayoutParams.MATCH_PARENT, so each photo fills
		// its page.
		container.addView(photoView, -1 , -1);
		//add listener to go to view large photo
		photoView.setOnClickListener(new PhotoClickListener(this));
		return photoView;
	}

	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view that instantiateItem returned, so removing it detaches exactly
		// that page.
		container.removeView((View) object);
	}
}
