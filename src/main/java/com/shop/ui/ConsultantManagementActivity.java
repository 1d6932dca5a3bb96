/*
 * Manages consultants: it filters a list by shop or by name and shows a count in countView. The
 * list is a ConsultantListFragment in R.id.consultant_list_content. The search box drives it
 * through filterByName, and the shop picker result drives it through filterByCompId. The count
 * arrives as a ConsultantCountEvent over EventBus, so the activity registers in initData and
 * unregisters in onDestroy. An event count of -1 lowers the shown number by one instead of
 * replacing it.
 */
package com.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.ycj.R;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.NewShop;
import com.qz.ycj.event.ConsultantCountEvent;
import com.qz.ycj.ui.fragment.ConsultantListFragment;

import de.greenrobot.event.EventBus;

/**
 * 顾问管理页面
 */
public class ConsultantManagementActivity extends BaseActivity {

    /**
     * Null until the shop picker first returns. It is passed into ScreenShopActivity each time the
     * picker opens, so the first call passes null.
     */
    NewShop selectedShop;

    EditText searchEdit;

    private TextView shopNameView;
    private TextView countView;

    TextView hintView;

    public static void start(Activity activity) {

        Intent intent = new Intent(activity, ConsultantManagementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_comsultant_management;
    }

    @Override
    protected void bindContent(View rootView) {
        setTitle(R.string.title_consultant_management);
        shopNameView = (TextView) findViewById(R.id.tv_shopName);
        // The listener sits on the count's parent view, so a tap anywhere in that row triggers it.
        countView = (TextView) findViewById(R.id.tv_count);
        ((View) countView.getParent()).setOnClickListener(new ConsultantWaitExamineClickListener(this));

        // 用户类别为2时隐藏门店选择，为3时显示
        RelativeLayout panel = (RelativeLayout) findViewById(R.id.panel_shop);
        // Category 2 hides the shop picker row and 3 shows it; other categories keep the layout's
        // visibility. The click listener below is attached in every case.
        if (UserSession.getUser().getCateGory() == 2) {
            panel.setVisibility(View.GONE);
        } else if (UserSession.getUser().getCateGory() == 3) {
            panel.setVisibility(View.VISIBLE);
        }

        panel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Request code 102 is the one onActivityResult checks before reading the chosen
                // shop.
                ScreenShopActivity.start(ConsultantManagementActivity.this, 102, selectedShop);
            }
        });

        RelativeLayout shopListPanel = (RelativeLayout) findViewById(R.id.panel_promoter_partition);
        shopListPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConsultantManagementActivity.this,
                        ConsultantShopPartitionActivity.class);
                startActivity(intent);

            }
        });

        hintView = (TextView) findViewById(R.id.hint);

        searchEdit = (EditText) findViewById(R.id.et_searchText);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {

                // Filtering runs only on the keyboard's search action, not on each keystroke.
                // Returning false lets the editor also carry out its default handling of the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = view.getText().toString();
                    // 通知列表进行搜索
                    ConsultantListFragment listFragment = ((ConsultantListFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.consultant_list_content));
                    // The fragment is looked up again on each search instead of being kept in a
                    // field.
                    listFragment.filterByName(searchText);
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The hint becomes visible again when the text is emptied; this watcher never
                // hides it.
                if (s == null || s.length() < 1) {
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果result OK
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The picker returns the shop as a Parcelable under "intent_extera_query_shop". The
            // shop name is shown even when the list fragment is absent, but the filter is applied
            // only if it is present.
            selectedShop = data.getParcelableExtra("intent_extera_query_shop");
            shopNameView.setText(selectedShop.getShopName());
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.consultant_list_content);
            if (f != null) {
                ConsultantListFragment fragment = (ConsultantListFragment) f;
                // 按商家查询
                if ("全部门店".equals(selectedShop.getShopName())) {
                    // The "全部门店" entry is recognised by its display name and sent as an empty
                    // company id instead of its own id.
                    fragment.filterByCompId("");
                } else {
                    fragment.filterByCompId(selectedShop.getCompId());
                }
            }

        }
    }

    public void onEvent(ConsultantCountEvent event) {

        int count = event.getCount();
        // A count other than -1 or 0 replaces the text with the count plus the "条" suffix. A count
        // of 0 hides the view.
        if (count == -1) {
            // 减一，显示文字带有"条"后缀
            int counted = Integer.parseInt(countView.getText().toString().replace("条", "")) - 1;
            // Example: the view shows "5条", so the suffix is stripped, 5 is parsed and 4 is shown
            // as "4条". From "1条" the result is 0 and the view is hidden. The parse needs the text
            // to be digits followed by "条".
            if (counted == 0) {
                countView.setVisibility(View.GONE);
            } else {
                countView.setVisibility(View.VISIBLE);
                countView.setText(counted + "条");
            }
        } else if (count == 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(count + "条");
        }
    }

    @Override
    protected void onDestroy() {

        // This pairs with the register call in initData, so no further events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
