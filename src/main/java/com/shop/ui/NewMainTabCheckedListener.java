/*
 * Switches NewMainActivity between two tab fragments held in one container. On each radio change
 * it finds existing fragments by tag and hides the other tab. It then shows the chosen fragment,
 * or creates and adds it the first time, all in one transaction.
 */
package com.shop.ui;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.HomeFragment;
import com.qz.ycj.ui.fragment.UserCenterFragment;

/**
 * Tab标签页切换的监听器
 */
class NewMainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NewMainActivity activity;

    NewMainTabCheckedListener(final NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fragments are looked up by tag each time, so ones already in the fragment manager are
        // reused instead of being added twice. The activity fields are overwritten with the lookup
        // result.
        activity.homeFragment = (activity.fragmentManager.findFragmentByTag("tag_merchant_home_fragment") == null) ? null : (HomeFragment) activity.fragmentManager.findFragmentByTag("tag_merchant_home_fragment");
        activity.mineFragment = (activity.fragmentManager.findFragmentByTag("tag_merchant_me_fragment") != null) ? (UserCenterFragment) activity.fragmentManager.findFragmentByTag("tag_merchant_me_fragment") : null;


        FragmentTransaction beginTransaction = activity.fragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.main_radio_first://首页
                if (activity.mineFragment != null)
                    beginTransaction.hide(activity.mineFragment);
                // The first visit creates the fragment and adds it under its tag, which later
                // lookups find. For example, choosing the first tab, then the second, then the
                // first again adds the home fragment once and afterwards only shows it.
                if (activity.homeFragment == null) {
                    activity.homeFragment = HomeFragment.newInstance("aaa", "bbb");
                    beginTransaction.add(R.id.fragment, activity.homeFragment, "tag_merchant_home_fragment");
                } else {
                    beginTransaction.show(activity.homeFragment);
                }
                break;
            case R.id.main_radio_second://我
                if (activity.homeFragment != null)
                    beginTransaction.hide(activity.homeFragment);
                if (activity.mineFragment == null) {
                    activity.mineFragment = UserCenterFragment.newInstance("aaa", "bbb");
                    beginTransaction.add(R.id.fragment, activity.mineFragment, "tag_merchant_me_fragment");
                } else {
                    beginTransaction.show(activity.mineFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once. A checkedId matching
        // neither case still commits an empty transaction.
        beginTransaction.commit();
    }
}
