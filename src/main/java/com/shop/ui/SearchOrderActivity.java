/*
 * Order search screen with a keyword field and a search button. The button's listener calls back
 * into performSearch, where the first search creates a SearchOrderFragment in the content area and
 * later searches reuse it. hideSoftInput lets callers dismiss the keyboard.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.SearchOrderFragment;

public class SearchOrderActivity extends BaseActivity{

    private Button searchButton;

    EditText keywordField;

    private SearchOrderFragment searchOrderFragment;

    /**
     * Created while the activity is constructed, before any views exist; it is attached to the
     * button in bindContent.
     */
    View.OnClickListener searchClickListener = new SearchOrderSubmitClickListener(this);

    static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchOrderActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void bindContent(View contentView) {
        showBottomBar();
        keywordField = (EditText) findViewById(R.id.edit_keyword);
        searchButton = (Button) findViewById(R.id.search_button);
        searchButton.setOnClickListener(searchClickListener);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The keyboard is hidden only when some view has focus, because the call needs that view's
     * window token.
     */
    final void hideSoftInput() {
        View v = getCurrentFocus();
        if (v != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * An empty keywords argument shows a toast and stops. The fragment itself reads the field's
     * current text, not the argument. It is created once and kept in a field, and later calls run
     * search on it instead of replacing it again.
     */
    final void performSearch(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            Toast.makeText(this, "请输入查询条件!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (searchOrderFragment == null) {
            searchOrderFragment = SearchOrderFragment.newInstance(keywordField.getText().toString());
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, searchOrderFragment).commit();
        } else {
            searchOrderFragment.search(keywordField.getText().toString());
        }
    }
}
