/*
 * Receives a successful Volley image response for one album page. It casts the response to a
 * Bitmap and shows it in the PhotoView that the pager adapter created for that page.
 */
package com.shop.ui;

import android.graphics.Bitmap;

import com.android.volley.Response;

import uk.co.senab.photoview.PhotoView;

class AlbumImageResponseListener
    implements Response.Listener
{

    AlbumImageResponseListener(AlbumPagerAdapter albumpageradapter, PhotoView photoView)
    {
        super();
        adapter = albumpageradapter;
        imageView = photoView;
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
    final PhotoView imageView;
}
