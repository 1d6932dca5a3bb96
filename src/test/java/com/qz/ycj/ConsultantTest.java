/*
 * Tests the consultant (SA) management screens against the StubServer. open signs in with an
 * account and a category, taps the consultant button on NewMainActivity, and keeps the
 * ConsultantManagementActivity that starts in screen. names reads the list fragment's rows as one
 * comma-joined string, and namesAre polls until it equals the expected text. Category 2 uses the
 * group account and category 3 uses admin. In these tests only admin gets the shop selector and
 * the full list of five.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.ui.fragment.ConsultantListFragment;
import com.qz.ycj.ui.fragment.ConsultantSearchFragment;
import com.qz.ycj.ui.fragment.WiatExamineFragment;
import com.shop.ui.ConsultantDetailActivity;
import com.shop.ui.ConsultantManagementActivity;
import com.shop.ui.ConsultantShopPartitionActivity;
import com.shop.ui.NewMainActivity;
import com.shop.ui.PhotoPriviewActivit;
import com.shop.ui.RemarkActivity;
import com.shop.ui.SaSearchActivity;
import com.shop.ui.WaitExamineActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Consultant (SA) management — list, count, search, shop filter, partition, pending list, search screen, detail status, remark, certificate. */
public class ConsultantTest extends AppTestBase {

    /**
     * Set by open and read by every helper below, so each test calls open, directly or through
     * openDetail, before using them.
     */
    private ConsultantManagementActivity screen;

    private void open(String account, int category) {
        NewMainActivity main = launch(NewMainActivity.class, signIn(account, "123456", category));
        main.findViewById(R.id.btn_consultant).performClick();
        screen = launch(ConsultantManagementActivity.class, nextStarted());
    }

    /**
     * The fragment is looked up on every call, so names always reads the fragment that is
     * currently attached.
     */
    private ConsultantListFragment list() {
        return (ConsultantListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.consultant_list_content);
    }

    /**
     * Joins the user names in adapter order; for example, two rows give "A,B" and an empty adapter
     * gives "".
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            names.add(list().getAdapter().getItem(i).getUserName());
        }
        return String.join(",", names);
    }

    private boolean namesAre(String expected) {
        // Polls because the rows come from server answers that arrive while the looper runs. It
        // returns false after waitFor's limit instead of throwing, so callers wrap it in
        // assertTrue.
        return waitFor(() -> expected.equals(names()));
    }

    private void pickShop(String search) {
        // Uses the base helper with the management screen's panel_shop as the selector to tap.
        pickShop(screen, R.id.panel_shop, search);
    }

    /** Opens the detail of the named SA from the list (admin). */
    private ConsultantDetailActivity openDetail(String name) {
        // Always signs in as admin with category 3, whose detail screen shows the admin panel.
        open("admin", 3);
        assertTrue(waitFor(() -> names().contains(name)));
        ListView listView = list().getListView();
        // The row is the name's position in the comma-joined list. Header rows come first in the
        // ListView, so their count is added; with one header and the name third, the clicked
        // position is 1 + 2 = 3.
        int row = java.util.Arrays.asList(names().split(",")).indexOf(name);
        listView.performItemClick(null, listView.getHeaderViewsCount() + row, 0);
        ConsultantDetailActivity detail = launch(ConsultantDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> name.equals(text(detail, R.id.tv_userName))));
        return detail;
    }

    @Test
    public void listCountAndNameSearch() {
        open("group", 2);
        // With category 2 the shop selector is hidden entirely.
        assertEquals(View.GONE, screen.findViewById(R.id.panel_shop).getVisibility());
        assertTrue(namesAre("王强,李娜,赵磊,孙丽"));
        // tv_count shows the number of consultants awaiting review with the unit 条; the pending
        // tests see it hidden once that number reaches zero.
        assertEquals("1条", text(screen, R.id.tv_count));

        EditText search = (EditText) screen.findViewById(R.id.et_searchText);
        search.setText("王");
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard's search key
        // would, narrowing the list to the one matching name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(namesAre("王强"));
    }

    @Test
    public void shopFilterAndAllShops() {
        open("admin", 3);
        assertTrue(namesAre("王强,李娜,赵磊,孙丽,钱涛"));
        // Picks the single shop matching the search. The selector then shows the shop's name, and
        // only that shop's two consultants remain.
        pickShop("福田");
        assertEquals("福田店", text(screen, R.id.tv_shopName));
        assertTrue(namesAre("赵磊,孙丽"));
        // Picking the entry found by "全部" brings back all five consultants.
        pickShop("全部");
        assertTrue(namesAre("王强,李娜,赵磊,孙丽,钱涛"));
    }

    @Test
    public void partitionGroupsTheConsultantsByShop() {
        open("group", 2);
        screen.findViewById(R.id.panel_promoter_partition).performClick();
        ConsultantShopPartitionActivity partition = launch(ConsultantShopPartitionActivity.class, nextStarted());
        ListView rows = (ListView) partition.findViewById(R.id.partition_list);
        // Each row is a plain string: the shop name, its head count in full-width parentheses, a
        // newline, and the names joined with "、".
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 2));
        assertEquals("南山店（2人）\n王强、李娜", rows.getAdapter().getItem(0));
        assertEquals("福田店（2人）\n赵磊、孙丽", rows.getAdapter().getItem(1));
    }

    @Test
    public void approvingAndDisablingChangeTheStatusShown() {
        ConsultantDetailActivity detail = openDetail("孙丽");
        assertEquals("待审核", text(detail, R.id.tv_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.panel_admin).getVisibility());
        // btn_action toggles the account: the first press approves it, and the button then offers
        // to disable it. The second press disables it, and the button then offers to enable it.
        detail.findViewById(R.id.btn_action).performClick();
        assertTrue(waitFor(() -> "使用中".equals(text(detail, R.id.tv_status))));
        assertEquals("停用账号", text(detail, R.id.btn_action));
        detail.findViewById(R.id.btn_action).performClick();
        assertTrue(waitFor(() -> "已停用".equals(text(detail, R.id.tv_status))));
        assertEquals("启用账号", text(detail, R.id.btn_action));

        // A new detail screen built from the same intent must show the disabled status as well,
        // not just the screen that was changed in place.
        ConsultantDetailActivity again = launch(ConsultantDetailActivity.class, detail.getIntent());
        assertTrue(waitFor(() -> "已停用".equals(text(again, R.id.tv_status))));
    }

    @Test
    public void pendingListApprovesAndTheCountDrops() {
        open("admin", 3);
        assertTrue(waitFor(() -> "1条".equals(text(screen, R.id.tv_count))));
        ((View) screen.findViewById(R.id.tv_count).getParent()).performClick();
        WaitExamineActivity pending = launch(WaitExamineActivity.class, nextStarted());
        assertEquals("待审核", text(pending, R.id.header_title));
        WiatExamineFragment rows = fragment(pending, WiatExamineFragment.class);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        // The adapter builds row 0 directly, off-screen, so its buttons can be clicked without any
        // layout.
        View row = rows.getAdapter().getView(0, null, rows.getListView());
        assertEquals("孙丽", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());

        // Tapping the row's container opens that consultant's detail; the same row view is used
        // for the pass button afterwards.
        row.findViewById(R.id.consultant_container).performClick();
        ConsultantDetailActivity detail = launch(ConsultantDetailActivity.class, nextStarted());
        assertTrue(waitFor(() -> "孙丽".equals(text(detail, R.id.tv_userName))));

        // Passing shows an alert whose message must be "审核成功". Once its positive button is
        // pressed, the list must empty, the count must be hidden, and the server must record
        // status 1 for the approved user.
        row.findViewById(R.id.btn_pass).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        android.app.AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("审核成功", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 0));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_count).getVisibility());
        assertEquals(1, server.userStatus(server.userId("13800000006")));
    }

    @Test
    public void twoRowsPassedBeforeAnyConfirmBothLeave() {
        // A second pending SA is added on the server before the screen opens, so the count reads
        // "2条".
        int second = server.addPendingSa("周杰", "13800000008", "101");
        open("admin", 3);
        assertTrue(waitFor(() -> "2条".equals(text(screen, R.id.tv_count))));
        ((View) screen.findViewById(R.id.tv_count).getParent()).performClick();
        WiatExamineFragment rows = fragment(launch(WaitExamineActivity.class, nextStarted()), WiatExamineFragment.class);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2));
        // the second row is passed, then the first, each answered in turn: the first row's dialog is
        // on top and is confirmed first
        android.app.AlertDialog[] dialogs = new android.app.AlertDialog[2];
        for (int i = 1; i >= 0; i--) {
            android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            rows.getAdapter().getView(i, null, rows.getListView()).findViewById(R.id.btn_pass).performClick();
            // Each click must bring up a new dialog, which is detected by comparing against the
            // latest dialog from before the click.
            assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
            dialogs[i] = ShadowAlertDialog.getLatestAlertDialog();
        }
        // Both dialogs are open before either is confirmed, yet each confirm must remove a row:
        // the list ends empty and the added SA's status becomes 1.
        dialogs[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogs[1].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 0));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_count).getVisibility());
        assertEquals(1, server.userStatus(second));
    }

    @Test
    public void failedPendingListAnswerEndsTheLoadWithTheNetworkError() {
        // The server is set to fail requests to the pending-list action before the management
        // screen opens.
        server.failWith("/CARHOME/UserAction/getWaitSaList.action", 0);
        open("admin", 3);
        // The count on the management screen still arrives, so only the pending list's own request
        // fails.
        assertTrue(waitFor(() -> "1条".equals(text(screen, R.id.tv_count))));
        ((View) screen.findViewById(R.id.tv_count).getParent()).performClick();
        launch(WaitExamineActivity.class, nextStarted());
        // The failed load must end with the "网络链接失败" toast.
        assertTrue(waitFor(() -> ShadowToast.showedToast("网络链接失败")));
    }

    @Test
    public void searchScreenListsByNameOrPhone() {
        open("admin", 3);
        // start is called on the management screen only to produce the intent, which nextStarted
        // then returns for launching.
        SaSearchActivity.start(screen, "王");
        ConsultantSearchFragment byName = fragment(launch(SaSearchActivity.class, nextStarted()), ConsultantSearchFragment.class);
        assertTrue(waitFor(() -> byName.getAdapter() != null && byName.getAdapter().getCount() == 1));
        assertEquals("王强", byName.getAdapter().getItem(0).getUserName());

        // A digit string from part of a phone number must also match exactly one consultant.
        SaSearchActivity.start(screen, "00000006");
        ConsultantSearchFragment byPhone = fragment(launch(SaSearchActivity.class, nextStarted()), ConsultantSearchFragment.class);
        assertTrue(waitFor(() -> byPhone.getAdapter() != null && byPhone.getAdapter().getCount() == 1));
        assertEquals("孙丽", byPhone.getAdapter().getItem(0).getUserName());
    }

    @Test
    public void savedRemarkShowsOnTheDetail() {
        ConsultantDetailActivity detail = openDetail("钱涛");
        assertEquals("长期请假", text(detail, R.id.remark));
        detail.findViewById(R.id.remark).performClick();
        Intent edit = nextStarted();
        RemarkActivity remark = launch(RemarkActivity.class, edit);
        View save = remark.findViewById(R.id.header_first_button);
        // Saving with the remark field empty is refused with the "请输入备注" toast.
        save.performClick();
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());

        ((EditText) remark.findViewById(R.id.edit_remark)).setText("已离职");
        save.performClick();
        assertTrue(waitFor(remark::isFinishing));
        // The finished remark screen's result code and intent are handed back to the detail, as
        // the system would do.
        shadowOf(detail).receiveResult(edit, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("已离职", text(detail, R.id.remark));
        // A new detail screen built from the same intent must also show the saved remark.
        ConsultantDetailActivity again = launch(ConsultantDetailActivity.class, detail.getIntent());
        assertTrue(waitFor(() -> "已离职".equals(text(again, R.id.remark))));
    }

    @Test
    public void certificateOpensFullScreen() {
        ConsultantDetailActivity detail = openDetail("王强");
        // The certificate photo opens PhotoPriviewActivit with the URL under
        // "intent_extera_photourl". The pager there holds a single page, and the close button
        // finishes the screen.
        detail.findViewById(R.id.photo_certificate).performClick();
        Intent view = nextStarted();
        assertEquals(PhotoPriviewActivit.class.getName(), view.getComponent().getClassName());
        assertTrue(view.getStringExtra("intent_extera_photourl").endsWith("cert1.png"));
        PhotoPriviewActivit photo = launch(PhotoPriviewActivit.class, view);
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.photo_pager)).getAdapter().getCount());
        photo.findViewById(R.id.close_image_button).performClick();
        assertTrue(photo.isFinishing());
    }
}
