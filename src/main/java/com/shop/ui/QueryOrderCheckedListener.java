/*
 * Switches between two search fragments in one container when the radio selection changes. In a
 * single transaction, the chosen fragment is shown, or created and added under its tag on first
 * use, while the other is hidden.
 */
package com.shop.ui;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.SearchConditionFragment;
import com.qz.ycj.ui.fragment.SearchFragment;

class QueryOrderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final QueryOrderActivity activity;

    QueryOrderCheckedListener(QueryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both references are re-read from the fragment manager by tag on every change, so a
        // fragment the manager already holds is reused and never added a second time.
        activity.orderFragment = activity.fragmentManager.findFragmentByTag("tag_custom_query_fragment") == null ? null :
                (SearchConditionFragment) activity.fragmentManager.findFragmentByTag("tag_custom_query_fragment");
        activity.secondFragment = activity.fragmentManager.findFragmentByTag("tag_keyword_query_fragment") == null ? null :
                (SearchFragment) activity.fragmentManager.findFragmentByTag("tag_keyword_query_fragment");

        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        // For example, the first switch to keyword query hides the custom fragment and adds a new
        // SearchFragment; switching back hides it and shows the existing custom one. Any other
        // checked id commits an empty transaction.
        switch (checkedId) {
            case R.id.radio_button_custom_query:
                if (activity.secondFragment != null) {
                    transaction.hide(activity.secondFragment);
                }
                if (activity.orderFragment == null) {
                    activity.orderFragment = SearchConditionFragment.newInstance("111", "111");
                    transaction.add(R.id.fragment_container, activity.orderFragment, "tag_custom_query_fragment");
                } else {
                    transaction.show(activity.orderFragment);
                }
                break;
            case R.id.radio_button_keyword_query:
                if (activity.orderFragment != null) {
                    transaction.hide(activity.orderFragment);
                }
                if (activity.secondFragment == null) {
                    activity.secondFragment = SearchFragment.newInstance("222", "222");
                    transaction.add(R.id.fragment_container, activity.secondFragment, "tag_keyword_query_fragment");
                } else {
                    transaction.show(activity.secondFragment);
                }
                break;
        }
        transaction.commit();
    }
}
