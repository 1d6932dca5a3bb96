/*
 * Shows the user's integral total, with a mall button and a rule button, and fetches the total
 * from CarHomeApiClient when data is initialised. It registers with the default EventBus in
 * initData and unregisters in onDestroy. In between, an EXCHANGE_SUCC event refetches the total
 * and reloads the first page of the embedded exchange list fragment.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.ui.fragment.MyIntegralListFragment;
import com.qz.ycj.ui.fragment.list.PageLoader;

import de.greenrobot.event.EventBus;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity {

    static final String TAG = MyIntegralActivity.class.getSimpleName();
    static void start(Activity activity) {
        Intent intent = new Intent(activity, MyIntegralActivity.class);
        activity.startActivity(intent);
    }

    TextView integralView;
    private TextView integralRecordButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void bindContent(View view) {
        setTitle(R.string.title_activity_my_integral);
        setFirstButtonText(R.string.text_integral_shop,
                new IntegralMallClickListener(this));
        integralView = (TextView) findViewById(R.id.integral);
        integralRecordButton = (TextView) findViewById(R.id.integral_record_button);
        integralRecordButton.setOnClickListener(
                new IntegralRuleClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering before the first load means events posted while that request is in flight
        // are already delivered.
        EventBus.getDefault().register(this);
        loadIntegral();
    }

    private void loadIntegral() {
        CarHomeApiClient.getInstance(this)
                .getUserIntegral(new UserIntegralResponseListener(this),
                        new UserIntegralErrorListener(this));
    }

    /**
     * EventBus delivers events to methods named onEvent; event types other than EXCHANGE_SUCC fall
     * through the switch unhandled.
     */
    public void onEvent(OrderEvent event) {
        switch (event.getType()) {
        case EXCHANGE_SUCC:
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.exchange_list);
            // When no exchange_list fragment is found, neither the total nor the list is
            // refreshed.
            if (fragment != null) {
                loadIntegral();
                MyIntegralListFragment listFragment = (MyIntegralListFragment) fragment;
                listFragment.requestData(PageLoader.NONE,
                        listFragment.getFirstPage());
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity once it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
