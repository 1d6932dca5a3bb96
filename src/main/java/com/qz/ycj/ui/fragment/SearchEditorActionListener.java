/*
 * Keyboard action handler for the search box. The IME search action is routed through
 * searchButton.performClick, so the keyboard key and the button share one path. Returning true
 * consumes the action; any other action returns false and gets default handling.
 */
package com.qz.ycj.ui.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFragment fragment ;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.searchButton.performClick();
            return true;
        }
        return false;
    }
}
