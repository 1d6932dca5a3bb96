/*
 * Group detail screen showing members in a four-column grid, with a trailing blank contact that
 * acts as the add tile. Tapping that tile opens the contact picker in single-choice mode under
 * request code 6. The chosen contact is sent to the server, and CarryUFlyResponseListener returns
 * it to the caller as the result and closes this screen.
 */
package com.qz.ycj.ui.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.bean.ContactBean;
import com.shop.ui.BaseActivity;
import com.qz.ycj.ui.im.adapter.ContactRecyclerAdapter;
import com.qz.ycj.ui.im.adapter.ItemClickCallback;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity {
    static final String TAG = GroupMemberActivity.class.getSimpleName();

    private final int requestCode = 6;
    private RecyclerView recyclerView;
    private ContactRecyclerAdapter adapter;
    private String groupId;
    /**
     * Member list from the intent extra with one blank entry appended at the end; the item click
     * listener reads it by position.
     */
    ArrayList<ContactBean> members;

    /**
     * Members travel as a parcelable list extra; requestCode comes back with the result in the
     * caller's onActivityResult.
     */
    public static void start(Activity activity, String groupId, ArrayList<ContactBean> members, int requestCode) {
        Intent intent = new Intent(activity, GroupMemberActivity.class);
        intent.putExtra("intent_extra_group_id", groupId);
        intent.putParcelableArrayListExtra("intent_extra_group_member_list", members);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return 2130968616;
    }

    @Override
    protected void bindContent(View content) {
        setTitleText("聊天详情");
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        groupId = intent.getStringExtra("intent_extra_group_id");
        members = intent.getParcelableArrayListExtra("intent_extra_group_member_list");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        // The blank ContactBean is the add tile, and GroupMemberItemClickListener treats the last
        // position as add, so it must stay last; for example, three members occupy positions 0–2
        // and position 3 is add.
        members.add(new ContactBean());
        adapter = new ContactRecyclerAdapter(this, members);
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    void onClickClearRecord(Button v) {
    }

    void onClickExitGroup(Button v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 6 comes from the contact picker opened by GroupMemberItemClickListener; a null
        // choice is ignored.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                ContactBean bean = data.getParcelableExtra("intent_extra_single_choice_model");
                if (bean != null) {
                    carryUserFly(bean);
                }
            }
        }
    }

    private void carryUserFly(ContactBean bean) {
        showLoading("dialog_carry_u_fly");
        CarHomeApiClient api =
                CarHomeApiClient.getInstance(this);
        String followRyUserId = bean.getRyUserId();
        CarryUFlyResponseListener b = new CarryUFlyResponseListener(this, bean);
        CarryUFlyErrorListener e = new CarryUFlyErrorListener(this);
        // Sends the group id and the chosen contact's IM user id, while the bean itself goes to
        // the response listener for the result Intent.
        api.carryUFly(groupId, followRyUserId, b, e);
    }

    /**
     * Field initializers run when the instance is built, so this is set before initData hands it
     * to the adapter.
     */
    ItemClickCallback itemClickListener = new GroupMemberItemClickListener(this);
}
