/*
 * Lets Volley's ImageLoader read and store bitmaps by URL in the owning RequestManager's
 * imageCache, so all image lookups and inserts go to that one shared LruCache.
 */
package com.qz.ycj.api;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

class ImageCacheAdapter implements ImageLoader.ImageCache {

	final RequestManager owner;

	ImageCacheAdapter(RequestManager owner) {
		this.owner = owner;
	}
	@Override
	public Bitmap getBitmap(String url) {
		return owner.imageCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		owner.imageCache.put(url, bitmap);
	}

}
