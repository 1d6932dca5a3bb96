/*
 * Shows a page in a WebView under a title taken from a string resource. start carries the title id
 * and a URL. initData resolves the URL through RequestManager.serverUrl before loading, then sets
 * a long-click listener and a WebViewClient that handles URL overrides.
 */
package com.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qz.ycj.R;
import com.qz.ycj.api.RequestManager;

public class SimpleWebViewActivity extends BaseActivity{

    private int titleResId;

    private String url;

    private WebView webView;

    public static void start(Context context, int titleResId, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("intent_extra_title", titleResId);
        intent.putExtra("intent_extra_url", url);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; this
        // check adds it for any context that is not a BaseActivity.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_web_view;
    }

    @Override
    protected void bindContent(View v) {
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(false);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // -1 when the extra is missing.
        titleResId = getIntent().getIntExtra("intent_extra_title", -1);
        url = getIntent().getStringExtra("intent_extra_url");
        setTitle(titleResId);
        webView.loadUrl(RequestManager.serverUrl(url));
        webView.setOnLongClickListener(new WebViewLongClickListener(this));
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
    }
}
