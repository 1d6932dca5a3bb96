/*
 * WebView client that loads every requested URL in the same view and returns true to mark
 * navigation as handled, so links stay inside the app.
 */
package com.shop.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
    private final SimpleWebViewActivity activity;

    UrlOverrideWebViewClient(SimpleWebViewActivity that) {
        this.activity = that;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
