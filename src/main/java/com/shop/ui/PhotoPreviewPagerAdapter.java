/*
 * Feeds a ViewPager one zoomable PhotoView per image URL. Each page is built on demand, loaded by
 * Glide and added to the container. The view itself is returned as the page's key, and it is
 * removed when the pager drops that page.
 */
package com.shop.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

class PhotoPreviewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> items;
    final PhotoPriviewActivit activity;

    public PhotoPreviewPagerAdapter(PhotoPriviewActivit activity, Context context, List items) {

        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a changed URL
     * list shows up instead of stale pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the pager asks for no pages and instantiateItem never
        // reads it.
        return null == items ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());

        String imageUrl = items.get(position);
        Glide.with(context).load(imageUrl).fitCenter().into(photoView);

        container.addView(photoView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
