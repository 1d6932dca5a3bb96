/*
 * Hosts a tab screen. bindContent hides the top bar, attaches NewMainTabCheckedListener to the tab
 * group and then checks the first tab, which fires that listener for the initial selection. The
 * fragment fields are read here only in onActivityResult.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.HomeFragment;
import com.qz.ycj.ui.fragment.UserCenterFragment;

public class NewMainActivity extends BaseActivity {

    static void start(Activity activity) {
        Intent intent = new Intent(activity, NewMainActivity.class);
        activity.startActivity(intent);
    }

    FragmentManager fragmentManager;
    private RadioGroup tabGroup;
    HomeFragment homeFragment;
    UserCenterFragment mineFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void bindContent(View view) {
        fragmentManager = getSupportFragmentManager();
        hideTopBar();
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        // The listener must be attached before the first tab is checked on the next line, or that
        // initial check would not reach it.
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        ((RadioButton) findViewById(R.id.main_radio_first)).setChecked(true);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    RadioGroup.OnCheckedChangeListener tabCheckListener = new NewMainTabCheckedListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 101 does anything: it asks homeFragment to refresh its
        // shop name, so that field must be set by then.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    homeFragment.refreshShopName();
                    break;
            }
        }
    }
}
