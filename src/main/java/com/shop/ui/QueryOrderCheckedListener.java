package com.shop.ui;

import android.support.v4.b.az;
import android.widget.RadioGroup;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.SearchConditionFragment;
import com.qz.ycj.ui.fragment.SearchFragment;

/**
 * Switches between the custom query and keyword query fragments in one container.
 */
class QueryOrderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final QueryOrderActivity activity;

    QueryOrderCheckedListener(QueryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fragments are looked up by tag each time so instances kept across recreation are reused,
        // not added twice.
        activity.orderFragment = activity.fragmentManager.a("tag_custom_query_fragment") == null ? null :
                (SearchConditionFragment) activity.fragmentManager.a("tag_custom_query_fragment");
        activity.secondFragment = activity.fragmentManager.a("tag_keyword_query_fragment") == null ? null :
                (SearchFragment) activity.fragmentManager.a("tag_keyword_query_fragment");

        az transaction = activity.fragmentManager.a();
        switch (checkedId) {
            case R.id.radio_button_custom_query:
                // The other fragment is hidden, not removed, so its entered state is kept.
                if (activity.secondFragment != null) {
                    transaction.b(activity.secondFragment);
                }
                // The first selection creates and adds the fragment under its tag; later
                // selections only show it.
                if (activity.orderFragment == null) {
                    activity.orderFragment = SearchConditionFragment.newInstance("111", "111");
                    transaction.a(R.id.fragment_container, activity.orderFragment, "tag_custom_query_fragment");
                } else {
                    transaction.c(activity.orderFragment);
                }
                break;
            case R.id.radio_button_keyword_query:
                if (activity.orderFragment != null) {
                    transaction.b(activity.orderFragment);
                }
                if (activity.secondFragment == null) {
                    activity.secondFragment = SearchFragment.newInstance("222", "222");
                    transaction.a(R.id.fragment_container, activity.secondFragment, "tag_keyword_query_fragment");
                } else {
                    transaction.c(activity.secondFragment);
                }
                // Unknown ids add nothing, but the transaction is still committed.
                break;
        }
        transaction.b();
    }
}
