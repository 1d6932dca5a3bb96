/*
 * Screen whose share button opens the share SDK's one-tap share panel with a fixed title,
 * description, logo image and download link; the button's listener calls showShare.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.qz.ycj.R;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ScanQRCodeActivity extends BaseActivity{

    private Button shareButton;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScanQRCodeActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void bindContent(View contentView) {
        setTitle(R.string.button_scan);
        shareButton = (Button) findViewById(R.id.button_share);
        shareButton.setOnClickListener(new ScanQRCodeClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Initialises the SDK on every call, then fills one OnekeyShare with title, title link, text,
     * image and content link before showing it; the title link and the content link use the same
     * address.
     */
    final void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("本App让你养车更轻松");
        oks.setTitleUrl("http://www.app.example/Download/download.html");
        oks.setText("我正在使用一款非常不错的养车App.正品,低价,4S店服务.");
        oks.setImageUrl("http://203.0.113.10/pic/logo.png");
        oks.setUrl("http://www.app.example/Download/download.html");
    // 启动分享GUI
        oks.show(this);
    }
}
