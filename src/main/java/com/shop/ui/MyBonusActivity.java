/*
 * Displays a single bonus value and sends the detail button's taps to PrizeRuleClickListener; it
 * makes no request of its own, and initData is empty.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.ui.fragment.OnFragmentBonusListener;

/**
 * Shows the bonus balance. Nothing is loaded here; the text arrives through onCountPrice from the
 * OnFragmentBonusListener callback.
 */
public class MyBonusActivity extends BaseActivity implements OnFragmentBonusListener {

    /**
     * Starts the screen with no extras.
     */
    static void start(Activity activity) {
        Intent intent = new Intent(activity, MyBonusActivity.class);
        activity.startActivity(intent);
    }

    private TextView bonusView, bonusDetailButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bonus;
    }

    @Override
    protected void bindContent(View view) {
        setTitle(R.string.title_activity_my_bonus);
        bonusView = (TextView) findViewById(R.id.bonus);
        bonusDetailButton = (TextView) findViewById(R.id.bonus_detail_button);
        bonusDetailButton.setOnClickListener(new PrizeRuleClickListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The string is shown exactly as received; this has to run after bindContent, since bonusView
     * is null before the layout is bound.
     */
    @Override
    public void onCountPrice(String bonus) {
        bonusView.setText(bonus);
    }
}
