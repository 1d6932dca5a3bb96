/*
 * Loads the clicked URL into the same WebView and returns true, so the link is not handed to the
 * system, such as an external browser app.
 */
package com.shop.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商品详情WebView客户端，点击的链接在当前WebView中加载。
 *
 */
class CommodDetailWebViewClient extends WebViewClient {
	
	final CommodDetailActivity activity;
	
	CommodDetailWebViewClient(final CommodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
