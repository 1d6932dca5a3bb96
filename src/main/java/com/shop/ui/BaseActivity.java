/*
 * Supplies the shared screen frame for the app's activities. onCreate inflates base_layout, places
 * the subclass layout from getLayoutResId into its container and wires the header, then calls
 * bindContent and initData in that order. A class named MainActivity hides the top bar and takes
 * its title, buttons and avatar from its own layout. Every other screen uses the top bar with a
 * back button and owns the bottom bar. Public methods let subclasses set the title and three
 * header buttons, show or dismiss one loading dialog and report network failures, and onStop
 * cancels requests tagged with the class's simple name.
 */
package com.shop.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.qz.ycj.R;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.fragment.dialog.LoadingDialogFragment;
import com.qz.ycj.widget.CircleNetImageView;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One loading dialog per activity, created in onCreate and reused by showLoading and
     * dismissLoading.
     */
    private LoadingDialogFragment loadingFragment;
    /**
     * Set only for screens other than MainActivity; hideBackButton relies on it.
     */
    private TextView backButton;
    private TextView titleView;

    /**
     * Assigned only in the MainActivity branch of initViews, from the subclass layout.
     */
    private View headerView;

    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    /**
     * Assigned only for MainActivity, so getAvatarView returns null on other screens.
     */
    private CircleNetImageView avatarView;

    /**
     * topBarView and bottomBarView are set only outside MainActivity, so hideTopBar and
     * showBottomBar expect such a screen.
     */
    private View topBarView;
    private View bottomBarView;

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates any activity other than a MainActivity from saved state, it is
        // finished at once and none of the setup below runs, so its views and loadingFragment stay
        // unset.
        if ((savedInstanceState != null) && !(BaseActivity.this instanceof MainActivity)) {
            finish();
        } else {
            setContentView(R.layout.base_layout);

            Logger.get(this.getClass().getSimpleName(), 0).info("activity name : %s",
                    this.getClass().getSimpleName());

             /* LoadingDialogFragment logic */
            loadingFragment = new LoadingDialogFragment();
            // Must be found before initViews, which inflates the subclass layout into it.
            container = (FrameLayout) findViewById(R.id.fl_container);

            /* 初始化需绑定的视图 */
            initViews();

            /* 绑定子类的视图内容 */
            bindContent(findViewById(android.R.id.content));

            // Runs last, after views are bound; for screens other than MainActivity the state here
            // is always null, since a non-null state finishes them above.
            initData(savedInstanceState);
        }
    }

    /**
     * Reports resume and pause to JPushInterface so push handling follows this activity's
     * lifecycle.
     */
    @Override protected void onResume() {
        super.onResume();
        JPushInterface.onResume(BaseActivity.this);
    }

    @Override protected void onPause() {
        super.onPause();
        JPushInterface.onPause(BaseActivity.this);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindContent(View rootView);

    protected abstract int getLayoutResId();

    public void showLoading(String message) {
        loadingFragment.show(getSupportFragmentManager(), message);
    }

    public void dismissLoading() {
        // isAdded skips a dialog that was never shown or is already gone; dismissAllowingStateLoss
        // lets network callbacks close it even after state was saved.
        if (loadingFragment.isAdded()) {
            loadingFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * The subclass layout is inflated first because the MainActivity branch then looks up its
     * header views inside that content.
     */
    private void initViews() {

        // 添加子 layout
        LayoutInflater.from(this).inflate(getLayoutResId(), container, true);

        // Compares simple class names, so only a class named exactly MainActivity takes this
        // branch, while onCreate's instanceof test also matches subclasses.
        if (this.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
            // 如果是 MainActivity
            findViewById(R.id.top_bar).setVisibility(View.GONE);
            // The avatar becomes visible and opens the drawer, while the text toggle stays
            // invisible but keeps its space.
            container.findViewById(R.id.civ_drawer_toggle).setVisibility(View.VISIBLE);
            container.findViewById(R.id.drawer_toggle).setVisibility(View.INVISIBLE);
            headerView = container.findViewById(R.id.rl_header);
            titleView = (TextView) container.findViewById(R.id.header_title);
            thirdButton = (TextView) container.findViewById(R.id.header_third_button);
            secondButton = (TextView) container.findViewById(R.id.header_second_button);
            firstButton = (TextView) container.findViewById(R.id.header_first_button);
            avatarView = (CircleNetImageView) container.findViewById(R.id.civ_drawer_toggle);
            avatarView.setOnClickListener(new DrawerOpenClickListener(this));
        } else {
            // Here the avatar is hidden and the same toggle view serves as the back button.
            topBarView = findViewById(R.id.top_bar);
            findViewById(R.id.civ_drawer_toggle).setVisibility(View.INVISIBLE);

            backButton = (TextView) findViewById(R.id.drawer_toggle);
            backButton.setVisibility(View.VISIBLE);
            bindBackButton(backButton);

            titleView = (TextView) findViewById(R.id.header_title);
            thirdButton = (TextView) findViewById(R.id.header_third_button);
            secondButton = (TextView) findViewById(R.id.header_second_button);
            firstButton = (TextView) findViewById(R.id.header_first_button);

            bottomBarView = findViewById(R.id.bottom_bar);
        }
    }

    public CircleNetImageView getAvatarView(){
        return avatarView;
    }

    public void bindBackButton(TextView backButton) {
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * 隐藏 header（仅 MainActivity）
     */
    public void hideHeader() {
        // Acts only for MainActivity, the one case where headerView is assigned; elsewhere the
        // call does nothing.
        if (this.getClass().getSimpleName().equals(MainActivity.class.getSimpleName()))
            headerView.setVisibility(View.INVISIBLE);
    }


    /**
     * Writes into the header title view rather than the window title; titleView must already be
     * bound.
     */
    @Override
    public void setTitle(int titleId) {
        titleView.setText(getString(titleId));
    }

    public void setTitleText(String titleText) {
        titleView.setText(titleText);
    }

    public void setFirstButtonText(int textId, View.OnClickListener
            firstButtonListener) {
        // Each header button setter applies the same margin_5dp padding on all sides before
        // setting its text or icon.
        int dimension = getResources().getDimensionPixelSize(R.dimen.margin_5dp);
        firstButton.setPadding(dimension, dimension, dimension, dimension);
        firstButton.setText(getString(textId));
        firstButton.setOnClickListener(firstButtonListener);
    }

    public void setFirstButtonIcon(int resId, View.OnClickListener firstButtonListener) {
        int dimension = getResources().getDimensionPixelSize(R.dimen.margin_5dp);
        firstButton.setPadding(dimension, dimension, dimension, dimension);
        firstButton.setOnClickListener(firstButtonListener);
        // The icon goes on the right of the text at the drawable's own size.
        firstButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(resId), null);
    }

    public void setSecondButtonIcon(int resId, View.OnClickListener secondButtonListener) {
        int dimension = getResources().getDimensionPixelSize(R.dimen.margin_5dp);
        secondButton.setPadding(dimension, dimension, dimension, dimension);
        secondButton.setOnClickListener(secondButtonListener);
        secondButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(resId), null);
    }

    public void setThirdButtonIcon(int resId, View.OnClickListener
            thirdButtonListener) {
        int dimension = getResources().getDimensionPixelSize(R.dimen.margin_5dp);
        thirdButton.setPadding(dimension, dimension, dimension, dimension);
        thirdButton.setOnClickListener(thirdButtonListener);
        thirdButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(resId), null);
    }

    /**
     * Hidden buttons use GONE, so they take no space and the rest close up.
     */
    public void setButtonsVisible(boolean firstBtnVisible,  boolean secondBtnVisible, boolean thirdBtnVisible) {
        if (firstBtnVisible) {
            firstButton.setVisibility(View.VISIBLE);
        } else {
            firstButton.setVisibility(View.GONE);
        }

        if (secondBtnVisible) {
            secondButton.setVisibility(View.VISIBLE);
        } else {
            secondButton.setVisibility(View.GONE);
        }

        if (thirdBtnVisible) {
            thirdButton.setVisibility(View.VISIBLE);
        } else {
            thirdButton.setVisibility(View.GONE);
        }
    }

    public void showBottomBar(){
        bottomBarView.setVisibility(View.VISIBLE);
    }

    /**
     * Shared failure handler: logs under the caller's tag, closes the loading dialog and shows a
     * short network-failure toast.
     */
    public void showNetworkError(String className){
        Logger.get(className, 0).error("Network connection failure!");
        dismissLoading();
        Toast.makeText(BaseActivity.this, "网络链接失败", Toast.LENGTH_SHORT).show();
    }

    public void hideBackButton(){
        backButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks RequestManager to cancel what it holds under this activity's simple class name each
        // time the screen stops.
        RequestManager.getInstance(BaseActivity.this).cancelAllByTag(getClass().getSimpleName());
    }

    public void hideTopBar(){
        topBarView.setVisibility(View.GONE);
    }

}
