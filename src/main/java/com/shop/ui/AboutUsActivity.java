/*
 * Shows the about screen: the title, the app's version name read from the package manager, and a
 * contact field whose clicks go to AboutUsClickListener.
 */
package com.shop.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qz.ycj.R;

public class AboutUsActivity extends BaseActivity {

	private TextView versionText;
	private TextView contactView;

	@Override
	protected int getLayoutResId() {
		return R.layout.ui_aboutus;
	}

	@Override
	protected void bindContent(View mainContentView) {
		setTitle(R.string.about_us);
		versionText = (TextView) findViewById(R.id.ui_aboutus_version);
		contactView = (TextView) findViewById(R.id.ui_aboutus_phone);
	}

	@Override protected void initData(Bundle savedInstanceState) {

		versionText.setText("版本号:" + getVersionName());

		contactView.setOnClickListener(new AboutUsClickListener(this));

	}

	/**
	 * Looks up this app's own package info with flags 0; if the lookup fails, it prints the stack
	 * trace and returns a fixed error label instead of a version.
	 */
	private String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		String packName = getPackageName();
		String version = "";
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(packName, 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			version = "版本号错误";
		}
		return version;
	}

}
