/*
 * Toggles the hint view against the search box's content. After each edit, the hint hides when any
 * character is present and shows again when the text is empty. The other two callbacks only write
 * log lines.
 */
package com.shop.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

/**
 * 对搜索中的输入内容监听
 * 
 */
class ConsultantSearchTextWatcher implements TextWatcher{
	
	final ConsultantManagementActivity activity;
	
	ConsultantSearchTextWatcher(final ConsultantManagementActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		Log.e("输入结束执行该方法", "输入结束");
		// The length is untrimmed, so a single space already hides the hint.
		if (s.length() > 0) {
			activity.hintView.setVisibility(View.GONE);
		} else {
			activity.hintView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		Log.e("输入前确认执行该方法", "开始输入");

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.e("输入过程中执行该方法", "文字变化");
	}
}
