/*
 * Reacts only to the keyboard's search action on the consultant search box. It hides the soft
 * keyboard, then either warns about blank input or opens SaSearchActivity with the trimmed query
 * and clears the box. Any other editor action returns false so default handling applies.
 */
package com.shop.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 点击顾问搜索的键盘“搜索”按钮，才进行搜索。
 */
class ConsultantSearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final ConsultantManagementActivity activity;
	
	ConsultantSearchEditorActionListener(final ConsultantManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager)(activity.searchEdit.getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before validation, so it closes even when the query turns out
			// to be blank.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);    //隐藏键盘
			// The text is trimmed first, so a query of only spaces such as "   " counts as empty
			// and shows the toast.
			if (TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
				Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
			} else {
				SaSearchActivity.start(activity, activity.searchEdit.getText().toString().trim());
				activity.searchEdit.setText("");
			}
			// Returning true marks the search action as consumed, so the editor does not run its
			// own default action.
			return true;
		}
		return false;
	}
}
