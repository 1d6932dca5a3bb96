package com.shop.ui;

import android.graphics.Bitmap;

import com.android.volley.Response;

import lib.photo.view.widget.PhotoImageView;

class AlbumImageResponseListener
    implements Response.Listener
{

    AlbumImageResponseListener(AlbumPagerAdapter albumpageradapter, PhotoImageView d)
    {
        super();
        adapter = albumpageradapter;
        imageView = d;
    }

    @Override
    public void onResponse(Object obj)
    {
        setBitmap((Bitmap)obj);
    }

    public void setBitmap(Bitmap bitmap)
    {
        imageView.setImageBitmap(bitmap);
    }

    final AlbumPagerAdapter adapter;
    final PhotoImageView imageView;
}
