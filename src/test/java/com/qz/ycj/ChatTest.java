package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qz.ycj.bean.ContactBean;
import com.qz.ycj.ui.im.ContactSelection;
import com.qz.ycj.ui.im.activity.ContactActivity;
import com.qz.ycj.ui.im.activity.ConversationActivity;
import com.qz.ycj.ui.im.activity.GroupMemberActivity;
import com.shop.ui.MainActivity;
import com.shop.ui.MessageFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** IM: group chats from the contact picker, members, transfer, the chat tab. */
public class ChatTest extends AppTestBase {

    private ActivityController<MainActivity> mainController;

    @Before
    public void clearSelection() throws Exception {
        clearStatic(ContactSelection.class, "instance");
    }

    private MainActivity openMain() {
        mainController = Robolectric.buildActivity(MainActivity.class, signIn("sa1", "123456", 1)).setup();
        waitFor(() -> RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatus.CONNECTED);
        return mainController.get();
    }

    private static Intent chat(String groupId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.qz.ycj/conversation/group?targetId=" + groupId));
    }

    /** Picks the contacts (IM ids) in the ContactActivity the intent starts and confirms; returns its result. */
    private static Intent pick(Intent pickIntent, String... ids) {
        ContactActivity contacts = launch(ContactActivity.class, pickIntent);
        ExpandableListView list = (ExpandableListView) contacts.findViewById(R.id.list);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (String id : ids) {
            search:
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (id.equals(((ContactBean) adapter.getChild(g, c)).getRyUserId())) {
                        contacts.onChildClick(list, null, g, c, 0);
                        break search;
                    }
                }
            }
        }
        contacts.findViewById(R.id.header_first_button).performClick();
        assertTrue(contacts.isFinishing());
        return shadowOf(contacts).getResultIntent();
    }

    /** Opens the member grid from the chat's title button; returns the grid's names (the "+" cell last). */
    private static GroupMemberActivity memberGrid(ConversationActivity conversation) {
        waitFor(() -> {
            conversation.findViewById(R.id.header_first_button).performClick();
            return shadowOf(conversation).peekNextStartedActivityForResult() != null;
        });
        return launch(GroupMemberActivity.class, forResult(conversation));
    }

    /** The intent the activity started for a result. */
    private static Intent forResult(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return intent;
    }

    private static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> names(GroupMemberActivity grid) {
        RecyclerView recycler = (RecyclerView) grid.findViewById(R.id.my_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
            recycler.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.im_grid_item_tv_title)).getText().toString());
        }
        return names;
    }

    /** The target ids the chat tab lists (after the main screen comes back to the front). */
    private List<String> chatTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_count)).setChecked(true);
        mainController.pause().resume();
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("tag_message_fragment");
        ListAdapter adapter = ((ListFragment) tab.getChildFragmentManager().findFragmentById(R.id.conversationlist))
                .getListAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((Conversation) adapter.getItem(i)).getTargetId());
        }
        return ids;
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void pickingTwoColleaguesCreatesAGroupChatListedInTheChatTab() {
        MainActivity main = openMain();
        main.findViewById(R.id.header_third_button).performClick();
        Intent pickIntent = forResult(main);
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, pick(pickIntent, "s2", "s3"));

        Intent chat = nextStarted();
        String groupId = chat.getData().getQueryParameter("targetId");
        assertEquals(Arrays.asList("s1", "s2", "s3"), server.groupMembers(groupId));
        ConversationActivity conversation = launch(ConversationActivity.class, chat);
        assertEquals(Arrays.asList("王强", "李娜", "赵磊"), names(memberGrid(conversation)));

        assertTrue(chatTab(main).contains(groupId));
    }

    @Test
    public void aMemberAddedFromTheGridShowsInIt() {
        openMain();
        ConversationActivity conversation = launch(ConversationActivity.class, chat("g2"));
        GroupMemberActivity grid = memberGrid(conversation);
        RecyclerView recycler = (RecyclerView) grid.findViewById(R.id.my_recycler_view);
        int last = recycler.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder plus = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(plus, last);
        plus.itemView.performClick();
        Intent pickIntent = forResult(grid);
        shadowOf(grid).receiveResult(pickIntent, Activity.RESULT_OK, pick(pickIntent, "s3"));
        waitFor(grid::isFinishing);
        assertTrue(server.groupMembers("g2").contains("s3"));

        Intent added = shadowOf(grid).getResultIntent();
        shadowOf(conversation).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), added);
        assertEquals(Arrays.asList("王强", "李娜", "赵磊"), names(memberGrid(conversation)));
    }

    @Test
    public void transferHandsTheCustomerToTheChosenSaAndDropsTheChat() {
        MainActivity main = openMain();
        ConversationActivity conversation = launch(ConversationActivity.class, chat("g1"));
        waitFor(() -> field(conversation, "members") != null);
        ((EditText) findEdit(conversation.getWindow().getDecorView())).setText("您好");
        button(conversation.getWindow().getDecorView(), "发送").performClick();
        assertTrue(chatTab(main).contains("g1"));

        waitFor(() -> {
            button(conversation.getWindow().getDecorView(), "转接").performClick();
            return shadowOf(conversation).peekNextStartedActivityForResult() != null;
        });
        Intent pickIntent = forResult(conversation);
        shadowOf(conversation).receiveResult(pickIntent, Activity.RESULT_OK, pick(pickIntent, "s2"));
        waitFor(conversation::isFinishing);
        assertEquals(Arrays.asList("c1", "s2", "852963147"), server.groupMembers("g1"));
        assertFalse(chatTab(main).contains("g1"));
    }

    private static View findEdit(View view) {
        if (view instanceof EditText) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = findEdit(((ViewGroup) view).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }
}
