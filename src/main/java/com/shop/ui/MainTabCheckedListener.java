/*
 * Switches the main screen's four bottom tabs by hiding and showing fragments in one container.
 * Each tab has a fixed tag: orders use HomeFragment2 under "tag_home_fragment", and services use
 * OrderManageFragment under "tag_ordermng_fragment". Chat uses MessageFragment under
 * "tag_message_fragment", and customers use CustomerListFragment under "tag_me_fragment". On every
 * change the four activity fields are reloaded from the FragmentManager by tag, the other three
 * are hidden, and the chosen one is shown or created on first use. The title and the three toolbar
 * buttons are then set, and one transaction is committed. The chat tab opens only while Rong IM is
 * connected.
 */
package com.shop.ui;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.CustomerListFragment;
import com.qz.ycj.ui.fragment.HomeFragment2;
import com.qz.ycj.ui.fragment.OrderManageFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    MainTabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        FragmentTransaction transaction;

        // Re-reading every field from the manager by tag makes fragments the manager already
        // holds, such as ones restored with the activity, get shown. Otherwise they would be added
        // a second time under the same tag.
        activity.ordersFragment = activity.fragmentManager.findFragmentByTag("tag_home_fragment") == null ? null : (HomeFragment2) activity.fragmentManager.findFragmentByTag("tag_home_fragment");
        activity.servicesFragment = activity.fragmentManager.findFragmentByTag("tag_ordermng_fragment") == null ? null : (OrderManageFragment) activity.fragmentManager.findFragmentByTag("tag_ordermng_fragment");
        activity.countFragment = activity.fragmentManager.findFragmentByTag("tag_message_fragment") == null ? null : (MessageFragment) activity.fragmentManager.findFragmentByTag("tag_message_fragment");
        activity.infoFragment = activity.fragmentManager.findFragmentByTag("tag_me_fragment") == null ? null : (CustomerListFragment) activity.fragmentManager.findFragmentByTag("tag_me_fragment");

        // All hides, shows and adds go into this one transaction, so the switch applies together
        // at commit.
        transaction = activity.fragmentManager.beginTransaction();
        switch (checkId) {
            case R.id.rb_orders:
                activity.setTitle(R.string.title_orders);
                activity.setButtonsVisible(true, true, false);

                if (activity.servicesFragment != null) {
                    transaction.hide(activity.servicesFragment);
                }
                if (activity.countFragment != null) {
                    transaction.hide(activity.countFragment);
                }
                if (activity.infoFragment != null) {
                    transaction.hide(activity.infoFragment);
                }

                // Example: the first tap on orders finds no tagged fragment, so it creates and
                // adds one. A later tap finds it by tag and only shows it.
                if (activity.ordersFragment == null) {
                    activity.ordersFragment = HomeFragment2.newInstance("aaa", "bbb");
                    transaction.add(R.id.content, activity.ordersFragment, "tag_home_fragment");
                } else {
                    transaction.show(activity.ordersFragment);
                }
                break;
            case R.id.rb_services:
                activity.setTitle(R.string.title_services);
                activity.setButtonsVisible(true, true, false);

                if (activity.ordersFragment != null) {
                    transaction.hide(activity.ordersFragment);
                }
                if (activity.countFragment != null) {
                    transaction.hide(activity.countFragment);
                }
                if (activity.infoFragment != null) {
                    transaction.hide(activity.infoFragment);
                }

                if (activity.servicesFragment == null) {
                    // The services tab is created with argument 0.
                    activity.servicesFragment = OrderManageFragment.newInstance(0);
                    transaction.add(R.id.content, activity.servicesFragment, "tag_ordermng_fragment");
                } else {
                    transaction.show(activity.servicesFragment);
                }
                break;
            case R.id.rb_count:
                // Returns before any title, button or fragment change. The begun transaction is
                // never committed, so the current fragment stays visible and the toast asks the
                // user to wait.
                if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    Toast.makeText(MainTabCheckedListener.this.activity, "正在连接服务器，请稍后!", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.setTitle(R.string.title_chat);
                // Chat shows only the third toolbar button.
                activity.setButtonsVisible(false, false, true);

                if (activity.ordersFragment != null) {
                    transaction.hide(activity.ordersFragment);
                }
                if (activity.servicesFragment != null) {
                    transaction.hide(activity.servicesFragment);
                }
                if (activity.infoFragment != null) {
                    transaction.hide(activity.infoFragment);
                }

                if (activity.countFragment == null) {
                    activity.countFragment = MessageFragment.newInstance("aaa", "bbb");
                    transaction.add(R.id.content, activity.countFragment, "tag_message_fragment");
                } else {
                    transaction.show(activity.countFragment);
                }
                break;
            case R.id.rb_person:
                activity.setTitle(R.string.title_customers);
                // The customers tab hides all three toolbar buttons.
                activity.setButtonsVisible(false, false, false);

                if (activity.ordersFragment != null) {
                    transaction.hide(activity.ordersFragment);
                }
                if (activity.servicesFragment != null) {
                    transaction.hide(activity.servicesFragment);
                }
                if (activity.countFragment != null) {
                    transaction.hide(activity.countFragment);
                }

                // The same lazy create-or-show rule applies to the customers fragment under its
                // tag.
                if (activity.infoFragment == null) {
                    activity.infoFragment = CustomerListFragment.newInstance("aaa", "bbb");
                    transaction.add(R.id.content, activity.infoFragment, "tag_me_fragment");
                } else {
                    transaction.show(activity.infoFragment);
                }
                break;
        }
        // An unmatched checkId commits an empty transaction, so nothing changes.
        transaction.commit();
    }
}
