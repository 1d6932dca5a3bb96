/*
 * Shows a tracking page in a WebView. start stores the page URL under "intent_extra_url".
 * bindContent sets UTF-8 as the default encoding and enables JavaScript; it also attaches a script
 * bridge, a page client, a chrome client and a long-click handler, each built around this
 * activity. initData then loads the URL, relying on webView having been assigned in bindContent.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qz.ycj.R;

/**
 * 物流跟踪: 在 WebView 中打开订单的物流查询页面
 */
public class WebLogisticsActivity extends BaseActivity {

    private WebView webView;

    public static void start(Activity activity, String expUrl) {
        Intent intent = new Intent(activity, WebLogisticsActivity.class);
        intent.putExtra("intent_extra_url", expUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_web_view;
    }

    /**
     * The back button is given to WebLogisticsBackListener in place of the base screen's handling.
     */
    @Override
    public void bindBackButton(TextView backButton) {
        backButton.setOnClickListener(new WebLogisticsBackListener(this));
    }

    @Override
    protected void bindContent(View view) {
        setTitle(R.string.logistics_information);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the WebLogisticsHolder as the global object "android"; this works
        // only because JavaScript was enabled on the line above.
        webView.addJavascriptInterface(new WebLogisticsHolder(this), "android");
        webView.setWebViewClient(new WebLogisticsWebViewClient(this));
        webView.setWebChromeClient(new WebLogisticsChromeClient(this));
        webView.setOnLongClickListener(new WebLogisticsLongClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        webView.loadUrl(getIntent().getStringExtra("intent_extra_url"));
    }
}
