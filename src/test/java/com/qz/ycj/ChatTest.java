/*
 * Drives the IM screens end to end against the StubServer. openMain signs in as sa1 with category
 * 1 and waits for the RongIM connection. The tests then pick contacts in ContactActivity, open
 * ConversationActivity and its GroupMemberActivity grid, and check both the screens and the
 * server's group membership. Results are passed between screens by hand: forResult takes the
 * intent an activity started for a result, and receiveResult feeds a finished screen's result
 * intent back. openMain keeps mainController so that chatTab can pause and resume the main screen
 * before reading its conversation list.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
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
import com.shop.ui.SimpleWebViewActivity;
import com.shop.ui.SplashActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** IM: group chats from the contact picker, members, transfer, the chat tab. */
public class ChatTest extends AppTestBase {

    /**
     * Only openMain assigns this and chatTab uses it, so chatTab works only in tests that opened
     * the main screen through openMain.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void clearSelection() throws Exception {
        // JUnit runs this after the base class setup; clearing ContactSelection's static instance
        // keeps selections from one test out of the next.
        clearStatic(ContactSelection.class, "instance");
    }

    private MainActivity openMain() {
        // The main screen is built from the intent LoginActivity starts after the sign-in, so it
        // gets whatever extras the login passes on.
        mainController = Robolectric.buildActivity(MainActivity.class, signIn("sa1", "123456", 1)).setup();
        // The result of this wait is not checked: if the connection never reports CONNECTED, the
        // test goes on after waitFor's limit.
        waitFor(() -> RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatus.CONNECTED);
        return mainController.get();
    }

    private static Intent chat(String groupId) {
        // The group id travels as the targetId query parameter. The first test reads the same
        // parameter back from the chat the app starts.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.qz.ycj/conversation/group?targetId=" + groupId));
    }

    /** Picks the contacts (IM ids) in the ContactActivity the intent starts and confirms; returns its result. */
    private static Intent pick(Intent pickIntent, String... ids) {
        ContactActivity contacts = launch(ContactActivity.class, pickIntent);
        ExpandableListView list = (ExpandableListView) contacts.findViewById(R.id.list);
        // If no group loads within the limit, the loops below find nothing, and the picker is
        // confirmed with an empty selection.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (String id : ids) {
            // The label lets a match leave both loops at once, so each requested id is clicked
            // once even if the contact is listed under several groups.
            search:
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (id.equals(((ContactBean) adapter.getChild(g, c)).getRyUserId())) {
                        // Calls the click handler directly with a null child view and an id of 0,
                        // passing only the group and child positions.
                        contacts.onChildClick(list, null, g, c, 0);
                        break search;
                    }
                }
            }
        }
        // The header's first button confirms the picks. The picker must then be finishing, and
        // callers hand its result intent back through receiveResult.
        contacts.findViewById(R.id.header_first_button).performClick();
        assertTrue(contacts.isFinishing());
        return shadowOf(contacts).getResultIntent();
    }

    /** Opens the member grid from the chat's title button once the members are in. */
    private static GroupMemberActivity memberGrid(ConversationActivity conversation) {
        // Reads the conversation's private members field by reflection until it is non-null, so
        // the title button is pressed only after the members have arrived.
        waitFor(() -> getField(conversation, "members") != null);
        conversation.findViewById(R.id.header_first_button).performClick();
        // The started intent goes through parceled, so the grid gets marshalled copies of the
        // extras rather than the conversation's own objects.
        return launch(GroupMemberActivity.class, parceled(forResult(conversation)));
    }

    /** The intent the activity started for a result. */
    private static Intent forResult(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clearing the application's queue of started activities means a later nextStarted sees
        // only activities started after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return intent;
    }

    /** The intent as the system hands it over: marshalled, so the extras are copies. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so the Intent is read from the first byte that was written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Cell i of the member grid, bound; the last one is the "+" cell. */
    private static View cell(GroupMemberActivity grid, int i) {
        RecyclerView.Adapter adapter = ((RecyclerView) grid.findViewById(R.id.my_recycler_view)).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) grid.findViewById(R.id.my_recycler_view), 0);
        // A negative index counts from the end, so -1 binds the last item, the "+" cell. Each call
        // creates and binds a fresh holder off-screen instead of reading the RecyclerView's
        // laid-out children.
        adapter.bindViewHolder(holder, i < 0 ? adapter.getItemCount() + i : i);
        return holder.itemView;
    }

    private static List<String> names(GroupMemberActivity grid) {
        List<String> names = new ArrayList<>();
        // Stops one short of the item count to leave out the trailing "+" cell; for example, 4
        // items give 3 names.
        for (int i = 0; i < ((RecyclerView) grid.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount() - 1; i++) {
            names.add(((TextView) cell(grid, i).findViewById(R.id.im_grid_item_tv_title)).getText().toString());
        }
        return names;
    }

    /** The target ids the chat tab lists (after the main screen comes back to the front). */
    private List<String> chatTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_count)).setChecked(true);
        // The pause and resume stand in for the main screen coming back to the front before its
        // list is read.
        mainController.pause().resume();
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("tag_message_fragment");
        // The conversation list is a child fragment of the tab found by the tag_message_fragment
        // tag. Each adapter item is cast to Conversation, and its target id is collected.
        ListAdapter adapter = ((ListFragment) tab.getChildFragmentManager().findFragmentById(R.id.conversationlist))
                .getListAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((Conversation) adapter.getItem(i)).getTargetId());
        }
        return ids;
    }

    /** The first view of the type (with the text, when given) in the activity's window. */
    private static <T extends TextView> T find(Activity activity, Class<T> type, String text) {
        // A breadth-first walk: children are appended to the list being scanned, so views are
        // checked level by level and the match nearest the root wins. A null text accepts any view
        // of the type.
        List<View> views = new ArrayList<>(Arrays.asList(activity.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
                return type.cast(view);
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        return null;
    }

    @Test
    public void pickingTwoColleaguesCreatesAGroupChatListedInTheChatTab() {
        MainActivity main = openMain();
        ((RadioButton) main.findViewById(R.id.rb_count)).setChecked(true);
        // The main screen's header third button, found through MainShellTest.inMain, starts an
        // activity for a result, which forResult then takes.
        MainShellTest.inMain(main, R.id.header_third_button).performClick();
        Intent pickIntent = forResult(main);
        // The picker's result with s2 and s3 goes back to the main screen; the next activity
        // started must be the new group's chat.
        shadowOf(main).receiveResult(pickIntent, Activity.RESULT_OK, pick(pickIntent, "s2", "s3"));

        Intent chat = nextStarted();
        String groupId = chat.getData().getQueryParameter("targetId");
        // The server group must hold both picks plus s1, which was not picked. Sets are compared,
        // so member order does not matter, and the grid's names below are compared the same way.
        assertEquals(new HashSet<>(Arrays.asList("s1", "s2", "s3")), new HashSet<>(server.groupMembers(groupId)));
        ConversationActivity conversation = launch(ConversationActivity.class, chat);
        assertEquals(new HashSet<>(Arrays.asList("王强", "李娜", "赵磊")), new HashSet<>(names(memberGrid(conversation))));

        assertTrue(chatTab(main).contains(groupId));
    }

    @Test
    public void aMemberAddedFromTheGridShowsInIt() {
        openMain();
        ConversationActivity conversation = launch(ConversationActivity.class, chat("g2"));
        GroupMemberActivity grid = memberGrid(conversation);
        // Index -1 is the "+" cell; clicking it starts the picker for a result.
        cell(grid, -1).performClick();
        Intent pickIntent = forResult(grid);
        shadowOf(grid).receiveResult(pickIntent, Activity.RESULT_OK, pick(pickIntent, "s3"));
        waitFor(grid::isFinishing);
        assertTrue(server.groupMembers("g2").contains("s3"));

        Intent added = shadowOf(grid).getResultIntent();
        // The grid's own launch intent stands in as the request. The reopened grid must list the
        // members in exactly this order, because a list is compared here.
        shadowOf(conversation).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), added);
        assertEquals(Arrays.asList("王强", "李娜", "赵磊"), names(memberGrid(conversation)));

        // a chat screen whose member request failed still takes the grid's result
        System.setProperty("ycj.server", "http://127.0.0.1:1");
        ConversationActivity failed = launch(ConversationActivity.class, chat("g2"));
        shadowOf(failed).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), added);
        assertFalse(failed.isFinishing());
    }

    @Test
    public void aServiceCardOpensItsDetailAndOneWithoutExtraIsLeftToTheKit() {
        launch(SplashActivity.class);
        RichContentMessage card = RichContentMessage.obtain("保养套餐", "", "");
        Message message = new Message(Conversation.ConversationType.GROUP, "g1", "c1", card, 0);
        // A card with no extra makes the listener return false, leaving the click to the IM kit.
        // Once the JSON extra with id 7 is set, the listener returns true and starts
        // SimpleWebViewActivity at a URL ending in servId=7.
        assertFalse(RongIM.getConversationBehaviorListener().onMessageClick(RuntimeEnvironment.getApplication(), null, message));
        card.setExtra("{\"id\":\"7\"}");
        assertTrue(RongIM.getConversationBehaviorListener().onMessageClick(RuntimeEnvironment.getApplication(), null, message));
        Intent detail = nextStarted();
        assertEquals(SimpleWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("intent_extra_url").endsWith("servId=7"));
    }

    @Test
    public void transferHandsTheCustomerToTheChosenSaAndDropsTheChat() {
        MainActivity main = openMain();
        ConversationActivity conversation = launch(ConversationActivity.class, chat("g1"));
        waitFor(() -> getField(conversation, "members") != null);
        // The first EditText in the window gets the text, and the button labelled "发送" sends it;
        // after that, g1 must be listed in the chat tab.
        find(conversation, EditText.class, null).setText("您好");
        find(conversation, Button.class, "发送").performClick();
        assertTrue(chatTab(main).contains("g1"));

        // The "转接" button starts the contact picker for a result, and picking s2 passes the chat
        // to that contact.
        find(conversation, Button.class, "转接").performClick();
        Intent pickIntent = forResult(conversation);
        shadowOf(conversation).receiveResult(pickIntent, Activity.RESULT_OK, pick(pickIntent, "s2"));
        waitFor(conversation::isFinishing);
        // The group must then hold exactly these three ids, in this order, with s1 no longer among
        // them. The chat must also leave the signed-in user's chat tab.
        assertEquals(Arrays.asList("c1", "s2", "852963147"), server.groupMembers("g1"));
        assertFalse(chatTab(main).contains("g1"));
    }
}
