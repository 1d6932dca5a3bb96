/*
 * Pages through an array of image URLs, with one page per entry. Each page is a PhotoView that
 * fills the pager and is built when the pager asks for it. Its bitmap is fetched by a queued
 * Volley ImageRequest and set when the response arrives, while a failed load leaves the page
 * blank.
 */
package com.shop.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageRequest;
import com.qz.ycj.api.RequestManager;

import uk.co.senab.photoview.PhotoView;

class AlbumPagerAdapter extends PagerAdapter
{

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        return createPage(viewgroup, i);
    }

    public AlbumPagerAdapter(ViewAlblumActivity viewalblumactivity, String as[])
    {
        super();
        activity = viewalblumactivity;
        urls = as;
    }

    @Override
    public int getCount()
    {
        return urls.length;
    }

    public View createPage(ViewGroup viewgroup, int i)
    {
        PhotoView photoView = new PhotoView(viewgroup.getContext());
        // A max width and height of 0 make Volley decode the image at its own size, and RGB_565
        // stores two bytes per pixel instead of four.
        ImageRequest imagerequest = new ImageRequest(urls[i], new AlbumImageResponseListener(this, photoView), 0, 0, android.graphics.Bitmap.Config.RGB_565, new AlbumImageErrorListener(this));
        RequestManager.getInstance(activity).addToQueue(imagerequest);
        viewgroup.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView((View)obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // The identity check works because createPage returns the PhotoView itself as the page
        // key.
        return view == obj;
    }

    private String urls[];
    final ViewAlblumActivity activity;
}
