/*
 * Search button handler. It hides the soft keyboard, then checks the trimmed text in the
 * fragment's search box. Empty input shows a toast asking for an order number or phone number. Any
 * other input opens SearchResultActivity with the trimmed text.
 */
package com.qz.ycj.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.shop.ui.SearchResultActivity;

class SearchClickListener implements View.OnClickListener {

    final SearchFragment fragment ;

    SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token, before validation, so it
        // closes even when the input is rejected.
        imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (TextUtils.isEmpty(fragment.searchEdit.getText().toString().trim())) {
            Toast.makeText(fragment.getActivity(), "请输入订单号或手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The query is trimmed again here, so surrounding spaces never reach the result screen.
        SearchResultActivity.start(fragment.getActivity(), fragment.searchEdit.getText().toString().trim()) ;
    }
}
