/*
 * Long-press handler for the web view that does nothing itself; its true result stops the default
 * long-press handling from running.
 */
package com.shop.ui;

import android.view.View;

class WebViewLongClickListener implements View.OnLongClickListener {
    private final SimpleWebViewActivity activity;

    WebViewLongClickListener(SimpleWebViewActivity that) {
        this.activity = that;
    }

    @Override
    public boolean onLongClick(View arg0) {
        // 消费长按事件
        return true;
    }
}
