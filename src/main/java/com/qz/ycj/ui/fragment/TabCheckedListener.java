/*
 * Reacts to a tab change in OrderManageFragment by showing that tab's order list and hiding the
 * others in one child-fragment transaction. It first looks up each list by its fixed tag and
 * writes the result into the fragment's fields, so after recreation the fields are refilled from
 * the manager. A list not yet added is created and added under its tag into R.id.content_main;
 * later selections only show it. The fragment's childFragmentManager must be set before this runs.
 */
package com.qz.ycj.ui.fragment;

import android.widget.RadioGroup;

import com.qz.ycj.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final OrderManageFragment fragment;

    TabCheckedListener(OrderManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each lookup is done once to test for null and once to cast; a null result leaves the
        // field null, which tells the switch below to create that list.
        fragment.serviceFragment = fragment.childFragmentManager.findFragmentByTag("tag_od_serv_fragment") == null ? null
                : (WaitServiceListFragment) fragment.childFragmentManager.findFragmentByTag("tag_od_serv_fragment");
        // The finished-orders list lives under the tag tag_od_pay_fragment, the same tag tab 4
        // uses when adding it, so the lookup and the add must stay in step.
        fragment.finishedOrdersFragment = fragment.childFragmentManager.findFragmentByTag("tag_od_pay_fragment") == null ? null
                : (FinishedOrdersFragment) fragment.childFragmentManager.findFragmentByTag("tag_od_pay_fragment");
        fragment.evalFragment = fragment.childFragmentManager.findFragmentByTag("tag_od_eval_fragment") == null ? null
                : (WaitEvaluateListFragment) fragment.childFragmentManager.findFragmentByTag("tag_od_eval_fragment");
        fragment.newPayFragment = fragment.childFragmentManager.findFragmentByTag("tag_od_newpay_fragment") == null ?
                null : (UnpaidListFragment) fragment.childFragmentManager.findFragmentByTag("tag_od_newpay_fragment");

        // All hides, shows and adds for one change go into this single transaction, so the tabs
        // switch together when it runs.
        android.support.v4.app.FragmentTransaction ft = fragment.childFragmentManager.beginTransaction();
        // An id outside the four tab ids matches no case, and the empty transaction is still
        // committed.
        switch (checkedId) {
            case R.id.rb_tab_1:
                if (fragment.finishedOrdersFragment != null) {
                    ft.hide(fragment.finishedOrdersFragment);
                }
                if (fragment.evalFragment != null) {
                    ft.hide(fragment.evalFragment);
                }
                if (fragment.serviceFragment != null) {
                    ft.hide(fragment.serviceFragment);
                }
                // The first visit to tab 1 adds a new unpaid list and stores it in the field;
                // later visits show the existing one. Tabs 2 to 4 follow the same pattern for
                // their own lists.
                if (fragment.newPayFragment == null) {
                    fragment.newPayFragment = UnpaidListFragment.newInstance("444", "444");
                    ft.add(R.id.content_main, fragment.newPayFragment, "tag_od_newpay_fragment");
                } else {
                    ft.show(fragment.newPayFragment);
                }
                break;
            case R.id.rb_tab_2:
                if (fragment.finishedOrdersFragment != null) {
                    ft.hide(fragment.finishedOrdersFragment);
                }
                if (fragment.evalFragment != null) {
                    ft.hide(fragment.evalFragment);
                }
                if (fragment.newPayFragment != null) {
                    ft.hide(fragment.newPayFragment);
                }
                // Only the selected tab's list is created; the other lists are hidden if they
                // exist and left absent otherwise.
                if (fragment.serviceFragment == null) {
                    fragment.serviceFragment = WaitServiceListFragment.newInstance("111", "111");
                    ft.add(R.id.content_main, fragment.serviceFragment, "tag_od_serv_fragment");
                } else {
                    ft.show(fragment.serviceFragment);
                }
                break;
            case R.id.rb_tab_3:
                if (fragment.finishedOrdersFragment != null) {
                    ft.hide(fragment.finishedOrdersFragment);
                }
                if (fragment.serviceFragment != null) {
                    ft.hide(fragment.serviceFragment);
                }
                if (fragment.newPayFragment != null) {
                    ft.hide(fragment.newPayFragment);
                }
                if (fragment.evalFragment == null) {
                    fragment.evalFragment = WaitEvaluateListFragment.newInstance("333", "333");
                    ft.add(R.id.content_main, fragment.evalFragment, "tag_od_eval_fragment");
                } else {
                    ft.show(fragment.evalFragment);
                }
                break;
            case R.id.rb_tab_4:
                if (fragment.serviceFragment != null) {
                    ft.hide(fragment.serviceFragment);
                }
                if (fragment.evalFragment != null) {
                    ft.hide(fragment.evalFragment);
                }
                if (fragment.newPayFragment != null) {
                    ft.hide(fragment.newPayFragment);
                }
                if (fragment.finishedOrdersFragment == null) {
                    fragment.finishedOrdersFragment = FinishedOrdersFragment.newInstance("222", "222");
                    ft.add(R.id.content_main, fragment.finishedOrdersFragment, "tag_od_pay_fragment");
                } else {
                    ft.show(fragment.finishedOrdersFragment);
                }
                break;
        }
        // commit schedules the transaction on the main thread rather than running it at once, so
        // the views change shortly after this returns.
        ft.commit();
    }
}
