/*
 * Keeps navigation inside the logistics web view. Every requested URL is loaded into the same
 * WebView, and returning true tells it the load was handled.
 */
package com.shop.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebLogisticsWebViewClient extends WebViewClient
{

    WebLogisticsWebViewClient(WebLogisticsActivity weblogisticsactivity)
    {
        super();
        activity = weblogisticsactivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        webview.loadUrl(s);
        return true;
    }

    final WebLogisticsActivity activity;
}
