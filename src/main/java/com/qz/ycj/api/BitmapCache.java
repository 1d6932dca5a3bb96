package com.qz.ycj.api;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * In-memory cache of the image loader: bitmaps are counted by their bytes.
 */
public class BitmapCache<K, V> extends LruCache<K, V> {

	public BitmapCache(int maxSize) {
		super(maxSize);
	}

	/** An eighth of the memory the app may use, in bytes. */
	public static int getCacheSize(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Example: a memory class of 64 gives 64 * 1024 * 1024 / 8 = 8388608 bytes, 8 MB.
		return am.getMemoryClass() * 1024 * 1024 / 8;
	}

	@Override
	protected int sizeOf(K key, V value) {
		// Anything not a Bitmap counts as 1, so maxSize must be given in bytes.
		return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
	}
}
