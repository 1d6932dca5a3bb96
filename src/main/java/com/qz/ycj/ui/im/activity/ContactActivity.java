/*
 * Contact picker screen that returns either one contact or several to the activity that started it
 * for a result. Contact groups are cached in the ContactSelection singleton. On first use it
 * fetches chat records, then the shop's groups, and the group-list listener stores the result so
 * later openings skip the network. Taps on contacts toggle the singleton's selection, and the
 * title button's listener turns that selection into the result Intent.
 */
package com.qz.ycj.ui.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.qz.ycj.R;
import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.bean.ContactGroupBean;
import com.shop.ui.BaseActivity;
import com.qz.ycj.ui.im.ContactSelection;
import com.qz.ycj.ui.im.adapter.ContactListAdapter;

import java.util.List;

public class ContactActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {
    static final String TAG = ContactActivity.class.getSimpleName();

    /**
     * Read from the intent extra in bindContent with 1 as the default; it sets single-select mode
     * and decides which result extra the confirm button fills.
     */
    int choiceType;//1单选择  2多选择
    ExpandableListView listView;
    ContactListAdapter adapter;

    /**
     * Choice mode 1 selects one contact and 2 several; the result comes back to the caller's
     * onActivityResult under requestCode.
     */
    public static void start(Activity context, int requestCode, int choiceMode) {
        Intent i = new Intent(context, ContactActivity.class);
        i.putExtra("intent_extra_choice_type", choiceMode);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return 2130968644;
    }

    @Override
    protected void bindContent(View content) {
        Intent intent = getIntent();
        choiceType = intent.getIntExtra("intent_extra_choice_type", 1);
        listView = (ExpandableListView) findViewById(R.id.list);
        if (choiceType == 1) {
            setTitleText("选择转接人");
        } else if (choiceType == 2) {
            setTitleText("多人聊天");
        }
        setFirstButtonText(2131231232, new ContactSelectClickListener(this));
        // The selection lives in a singleton shared across openings, so it is cleared on each
        // opening before single-select mode is set.
        ContactSelection.getInstance().clearSelection();
        ContactSelection.getInstance().setSingleSelect(choiceType == 1);
        adapter = new ContactListAdapter(this);
        listView.setAdapter(adapter);
        listView.setItemsCanFocus(true);
        listView.setOnChildClickListener(this);
        listView.setOnGroupCollapseListener(this);
        listView.setOnGroupExpandListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Groups cached by an earlier successful load are reused; null means nothing is cached
        // yet, which starts the two chained requests.
        List<ContactGroupBean> groups = ContactSelection.getInstance().getGroups();
        if (groups == null) {
            loadChatRecords();
        } else {
            adapter.addGroups(groups);
            // Group 0 is the recent-contacts group that GroupListResponseListener inserts first.
            listView.expandGroup(0);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        ContactBean bean = adapter.getChildAt(groupPosition, childPosition);
        String childRyUserId = bean.getRyUserId();
        // Comparing IM user ids stops the current user from selecting themselves; the click is
        // consumed by returning true either way.
        if (!UserSession.getUser().getRyUserId().equals(childRyUserId)) {
            ContactSelection.getInstance().toggleContact(bean);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "不能选择自己", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }

    private void loadChatRecords() {
        // The loading dialog stays up through both chained requests and is dismissed by
        // GroupListResponseListener, or earlier when the chat-record request fails.
        showLoading("get_user_chat_record");
        CarHomeApiClient api =
                CarHomeApiClient.getInstance(this);
        ChatRecordResponseListener rl = new ChatRecordResponseListener(this);
        ChatRecordErrorListener el = new ChatRecordErrorListener(this);
        api.getUserChatRecord(rl, el);
    }

    /**
     * Called by ChatRecordResponseListener with the parsed recent contacts, which ride along to
     * the group-list listener and become the first group.
     */
    void loadGroupList(final List recentContacts) {
        CarHomeApiClient api =
                CarHomeApiClient.getInstance(this);
        GroupListResponseListener rl = new GroupListResponseListener(this, recentContacts);
        GroupListErrorListener el = new GroupListErrorListener(this);
        api.getServUserGroupByShop(rl, el);
    }
}
