/*
 * Matches queued Volley requests whose tag, as a string, equals the given tag ignoring case; an
 * empty or null tag matches nothing, so cancelAll with it cancels no request.
 */
package com.qz.ycj.api;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

class RequestTagFilter implements RequestQueue.RequestFilter {

	final String tag;
	final RequestManager outer;

	RequestTagFilter(RequestManager manager, String tag) {
		outer = manager;
		this.tag = tag;
	}

	@Override
	public boolean apply(Request<?> request) {
		return !TextUtils.isEmpty(tag)
				&& request.getTag() != null
				&& tag.equalsIgnoreCase(request.getTag().toString());
	}

}
