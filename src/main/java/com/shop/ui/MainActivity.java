/*
 * Hosts the signed-in home screen: a tabbed content area, a side drawer of account items,
 * title-bar shortcuts, chat and push setup, and reactions to order events. bindContent restores
 * the session if none is loaded, then reads the user for the head images, so the session must hold
 * a user by then. initData connects chat, shows the user name, registers with EventBus (undone in
 * onDestroy), posts the push alias and starts two API loads. Order events refresh the home and
 * service fragments, and onActivityResult routes each result by its request code.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.toolbox.ImageLoader;
import com.qz.ycj.ApplicationLoader;
import com.qz.ycj.R;
import com.qz.ycj.api.AppConfig;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.log.Logger;
import com.qz.ycj.ui.fragment.CustomerListFragment;
import com.qz.ycj.ui.fragment.FragmentListener;
import com.qz.ycj.ui.fragment.HomeFragment2;
import com.qz.ycj.ui.fragment.OnOrderMngItemClickListener;
import com.qz.ycj.ui.fragment.OrderManageFragment;
import com.qz.ycj.ui.im.MessageReceiveListener;
import com.qz.ycj.util.LogUtil;
import com.qz.ycj.widget.CircleNetImageView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, FragmentListener, OnOrderMngItemClickListener {

    static final String TAG = MainActivity.class.getSimpleName();

    private CircleNetImageView headImage;

    private TextView nameView;

    android.support.v4.app.FragmentManager fragmentManager;

    HomeFragment2 ordersFragment;
    private RadioGroup tabGroup;
    OrderManageFragment servicesFragment;
    MessageFragment countFragment;
    CustomerListFragment infoFragment;

    private View settingItem;
    private View personalInfoItem;
    private View integralItem;
    private View bonusItem;
    private View headerItem;
    private View scanItem;

    private final int tabLimit = 2;

    static void start(Activity act) {
        Intent intent = new Intent(act, MainActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindContent(View layoutView) {
        // Restores the stored session when none is loaded; every getUser call below assumes a user
        // is present afterwards.
        if (!UserSession.hasUser()) ApplicationLoader.restoreSession();

        // 扫一扫
        setFirstButtonIcon(R.drawable.ic_title_bar_qrcode, new MainScanClickListener(this));
        // 查询订单
        setSecondButtonIcon(R.drawable.ic_title_bar_search, new SearchOrderClickListener(this));
        // 顾客联系方式上传
        setThirdButtonIcon(R.drawable.ic_home_title_bar_contact, new ContactClickListener(this));
        hideHeader();

        fragmentManager = getSupportFragmentManager();
        tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        // The listener is attached before rb_orders is checked, so that first check reaches
        // MainTabCheckedListener just like a user tap.
        tabGroup.setOnCheckedChangeListener(checkedListener);
        ((RadioButton) findViewById(R.id.rb_orders)).setChecked(true);

        nameView = (TextView) findViewById(R.id.name_view);

        // <------------------------ 头像--------------------------->
        ImageLoader imageLoader = RequestManager.getInstance(this).getImageLoader();
        headImage = (CircleNetImageView) findViewById(R.id.drawer_head_image);
        // Fallback drawables are set before the URL so an empty or failed head photo still shows
        // an image. The title-bar avatar below gets the same treatment.
        headImage.setErrorImageResId(R.drawable.ic_report_home_panda);
        headImage.setDefaultImageResId(R.drawable.ic_report_home_panda);
        headImage.setImageUrl(UserSession.getUser().getHeadPhoto(), imageLoader);
        // title bar
        getAvatarView().setErrorImageResId(R.drawable.ic_report_home_panda);
        getAvatarView().setDefaultImageResId(R.drawable.ic_report_home_panda);
        getAvatarView().setImageUrl(UserSession.getUser().getHeadPhoto(), imageLoader);

        settingItem = findViewById(R.id.setting_item);
        personalInfoItem = findViewById(R.id.personal_info_item);
        integralItem = findViewById(R.id.integral_item);
        bonusItem = findViewById(R.id.bonus_item);

        headerItem = findViewById(R.id.header_item);
        scanItem = findViewById(R.id.scan_item);
        // Every drawer item, scan included, routes to onClick below.
        scanItem.setOnClickListener(this);

        settingItem.setOnClickListener(this);
        personalInfoItem.setOnClickListener(this);
        integralItem.setOnClickListener(this);
        bonusItem.setOnClickListener(this);

        headerItem.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 连接融云
        connectRongIm(UserSession.getUser().getRyToken());

        // Falls back to the login name when the display name is empty or null.
        String username = UserSession.getUser().getUserName();
        if (TextUtils.isEmpty(username)) {
            username = UserSession.getUser().getLogName();
        }

        nameView.setText(username);

        // This registration pairs with the unregister in onDestroy; between the two, onEvent
        // receives OrderEvent posts.
        EventBus.getDefault().register(this);
        setPushAliasTag();

        // 融云服务设置
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            // 连接状态监听器
            RongIM.setConnectionStatusListener(new ConnectionStatusChangeListener(this));

            // 消息接收监听器
            RongIM.setOnReceiveMessageListener(new MessageReceiveListener());
        }

        // Failures of the splash image load are ignored.
        loadSplashImage();
        loadServicePower();
    }

    private void loadSplashImage() {
        CarHomeApiClient.getInstance(this)
                .getSplashImage(new SplashImageResponseListener(this), new MainActivityNoopErrorListener(this));
    }

    private void loadServicePower() {
        CarHomeApiClient.getInstance(this)
                .getServPower(new ServicePowerResponseListener(this), new ServicePowerNoopErrorListener(this));
    }

    /**
     * 设置推送Alias和Tag
     */
    private void setPushAliasTag() {
        // The user id becomes a string by concatenation, and this string is the push alias.
        String uid = "" + UserSession.getUser().getUserId();
        // Both checks stop the call only when AppConfig.PUSH_DEBUG is true. Otherwise the alias is
        // posted even if it is empty or fails LogUtil.isValidAlias.
        if (TextUtils.isEmpty(uid) && AppConfig.PUSH_DEBUG) {
            Toast.makeText(this, R.string.error_set_alias_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!LogUtil.isValidAlias(uid) && AppConfig.PUSH_DEBUG) {
            Toast.makeText(this, R.string.error_set_alias_length, Toast.LENGTH_SHORT).show();
            return;
        }
        // The alias reaches JPushAliasHandler through the message queue as message 1001, with uid
        // as its obj, rather than through a direct call.
        handler.sendMessage(handler.obtainMessage(1001, uid));
    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open start-side drawer; only when the drawer is closed does the
        // activity handle Back as usual.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // header_item and personal_info_item both open profile editing. An id not listed here
        // starts nothing but still closes the drawer below.
        switch (v.getId()) {
            case R.id.setting_item:
                SettingActivity.start(this);
                break;
            case R.id.header_item:
                EditPersonalInfoActivity.start(this);
                break;
            case R.id.personal_info_item:
                EditPersonalInfoActivity.start(this);
                break;
            case R.id.integral_item:
                MyIntegralActivity.start(this);
                break;
            case R.id.bonus_item:
                MyBonusActivity.start(this);
                break;
            case R.id.scan_item:
                ScanQRCodeActivity.start(this);
                break;
        }

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);    // 菜单侧滑
        // Runs after every click, so the drawer is closed behind whichever screen was opened.
        drawerLayout.closeDrawer(Gravity.START);    // 关闭
    }

    public void waitOrdersOnClick(View v) { // 待上门订单
        WaitOrdersActivity.start(this);
    }

    public void waitServicesOnClick(View v) {    // 待服务
        Intent intent = new Intent(MainActivity.this, WaitServicesActivity.class);
        startActivity(intent);
    }

    /**
     * This EventBus finds subscriber methods by the name onEvent, which is why the method has no
     * direct callers.
     */
    @SuppressWarnings("unused")
    public void onEvent(OrderEvent event) {
        switch (event.getType()) {
            case RECEIVE_NEW_ORDER: // 推送接单
                // ordersFragment is used without a null check in every branch, so it must be set
                // before these events arrive. servicesFragment is checked before each use.
                ordersFragment.loadHomeData();
                break;

            case GRAB_ORDER_SUCC:   // 抢单成功刷新
                ordersFragment.removeGrabOrder();
                ordersFragment.addTodayOrder();
                if (servicesFragment != null) {
                    servicesFragment.refreshLists();
                }
                break;

            case FINISHED_ORDER:
                ordersFragment.loadHomeData();
                if (servicesFragment != null) {
                    servicesFragment.refreshLists();
                }
                break;

            case UPDATE_PERSONAL_INFO:
                ImageLoader imageLoader = RequestManager.getInstance(this).getImageLoader();
                // Reloads both head images and the drawer name from the updated session user.
                getAvatarView().setImageUrl(UserSession.getUser().getHeadPhoto(), imageLoader);
                headImage.setImageUrl(UserSession.getUser().getHeadPhoto(), imageLoader);
                nameView.setText(UserSession.getUser().getUserName());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 reloads the home data whatever the result code.
        if (requestCode == 1) {
            ordersFragment.loadHomeData();
        }

        // 二维码扫描结果
        else if (requestCode == 2) {
            // A scan result needs RESULT_OK and non-null data. The text stored under
            // intent_extra_scan_result_text opens the scan-success screen.
            if (Activity.RESULT_OK == resultCode && data != null) {
                String qrcode = data.getStringExtra("intent_extra_scan_result_text");

                ScanQRCodeSuccActivity.start(this, qrcode);
            }
        }

        // 通信录
        else if (requestCode == 6) {
            if (Activity.RESULT_OK == resultCode) {
                ArrayList<ContactBean> list = data.getParcelableArrayListExtra("intent_extra_single_multi_model_list");

                // A debug-only trace that logs each ContactBean's toString on its own line.
                if (list != null && AppConfig.DEBUG) {
                    StringBuilder builder = new StringBuilder();
                    for (ContactBean bean : list) {
                        builder.append(bean.toString() + "\n");
                    }
                    Logger.tag(TAG, 0).log("多选结果:\n" + builder.toString(), new Object[0]);
                }

                uploadContacts(list);
            }
        }
    }

    // ----------------------------------------------- Listener -----------------------------------------------

    RadioGroup.OnCheckedChangeListener checkedListener = new MainTabCheckedListener(this);

    // ----------------------------------------------- 私有方法 -----------------------------------------------

    /**
     * 连接融云
     */
    private void connectRongIm(String token) {
        String packageName = getApplicationInfo().packageName;    //当前App的包名
        // Connects only when the current process name equals the package name, which is the app's
        // main process by default, so the app's other processes skip the chat connection.
        if (packageName.equals(ApplicationLoader.getCurrentProcessName(getApplicationContext()))) {
            RongIM.connect(token, new MainRongConnectCallback(this));
        }
    }

    /**
     * 查询分组名
     */
    final void loadGroupName(String groupId) {
        CarHomeApiClient.getInstance(this)
                .getGroupName(groupId,
                        new MainGroupNameResponseListener(this), new MainActivityErrorListener(this));
    }

    /**
     * 上传通信录
     */
    private void uploadContacts(ArrayList<ContactBean> contactList) {
        // Sends the whole picked list in one createMultiGroup call.
        CarHomeApiClient.getInstance(this).createMultiGroup(contactList,
                new CreateGroupResponseListener(this), new CreateGroupErrorListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no OrderEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Created at construction, like the two callbacks below, and each one is handed this activity.
     */
    final Handler handler = new JPushAliasHandler(this);

    final TagAliasCallback aliasCallback = new JPushAliasCallback(this);

    final TagAliasCallback tagCallback = new JPushTagsCallback(this);

}
