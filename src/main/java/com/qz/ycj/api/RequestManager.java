package com.qz.ycj.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Request manager takes care of all connections, as well as
 * adding requests to the queue.
 */
public class RequestManager {

	/**
	 * Lazy loaded instance.
	 */
	private static RequestManager instance;

	/**
	 * The application context.
	 */
	private static Context appContext;

	/**
	 * The request queue.
	 */
	private RequestQueue requestQueue;

	/**
	 * The image loader.
	 */
	private ImageLoader imageLoader;

	/**
	 * Caches images in memory for the image loader.
	 */
	final LruCache<String, Bitmap> imageCache;


	/**
	 * Only reached from getInstance; the queue is built first because the image loader is wired to
	 * it.
	 */
	private RequestManager(Context context) {
		appContext = context.getApplicationContext();

		requestQueue = getRequestQueue();

		imageCache = new BitmapCache<>(BitmapCache.getCacheSize(appContext));

		// Initialize the image loader.
		imageLoader = new ImageLoader(requestQueue, new ImageCacheAdapter(this));
	}

	/**
	 * Returns an instance of the {@link RequestManager} for making server calls.
	 * @param context Application context.
	 * @return An instance of the {@link RequestManager}.
	 */
	public static RequestManager getInstance(Context context) {
		// Only the first caller's context is kept; later calls return the same instance whatever
		// context they pass.
		if (instance == null) {
			// double-lock check.
			synchronized (RequestManager.class) {
				// Second check inside the lock stops two threads that both saw null from each
				// building an instance.
				if (instance == null) {
					instance = new RequestManager(context);
				}
			}
		}

		return instance;
	}

	/**
	 * Lazily builds the queue from the application context so a passed Activity is never held.
	 */
	protected RequestQueue getRequestQueue() {
		if(requestQueue == null) {
			// getApplicationContext() is key, it keeps you from leaking the Activity or BroadcastReceiver if someone
			// passes one in.
			requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
		}

		return requestQueue;
	}

	/**
	 * Cancels every queued request whose tag equals this tag, ignoring case; an empty or null tag
	 * cancels nothing.
	 */
	public void cancelAllByTag(String tag) {
		getRequestQueue().cancelAll(new RequestTagFilter(this, tag));
	}

	protected <T> void addToQueue(Request<T> request) {
		getRequestQueue().add(request);
	}

	public void addToQueue(ImageRequest request) {
		getRequestQueue().add(request);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * The URL with its scheme, host and port replaced by the system property ycj.server (e.g.
	 * "http://127.0.0.1:34567") when that is set; path and query are kept.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty("ycj.server");
		return server == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
	}

	/**
	 * Sends a POST request with a JSON body.
	 * @param tag Used to identifying the request for cancellation.
	 * @param url Request URL.
	 * @param json The JSON as the payload of your POST request.
	 * @param listener Response listener that handles successful responses.
	 * @param errorListener Response listener that handles unsuccessful responses.
	 */
	protected void addJsonRequest(String tag, String url, JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// Always sent as POST with the JSON object as the body.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, serverUrl(url), json, listener, errorListener);
		request.setShouldCache(false);    // Default should not cache
		request.setTag(tag);
		addToQueue(request);
	}

}
