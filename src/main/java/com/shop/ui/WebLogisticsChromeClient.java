/*
 * Chrome client for the logistics web view. Its alert and progress overrides only call the
 * superclass, so JavaScript alerts and page progress get WebChromeClient's default handling.
 */
package com.shop.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebLogisticsChromeClient extends WebChromeClient
{

    WebLogisticsChromeClient(WebLogisticsActivity weblogisticsactivity)
    {
        super();
        activity = weblogisticsactivity;
    }

    @Override
    public boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult)
    {
        return super.onJsAlert(webview, s, s1, jsresult);
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        super.onProgressChanged(webview, i);
    }

    final WebLogisticsActivity activity;
}
