package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qz.ycj.api.CarHomeApiClient;
import com.qz.ycj.api.RequestManager;
import com.qz.ycj.api.UserSession;
import com.qz.ycj.bean.OrderBean;
import com.qz.ycj.ui.fragment.list.PullListFragment;
import com.shop.ui.LoginActivity;
import com.shop.ui.ScreenShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the app's tests: a fresh server replacement per test with the app pointed at it, the app's
 * singletons cleared, and waits that let Volley answers and posted runnables arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new server is started for every test, so data one test adds never reaches another.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("ycj.server", server.baseUrl());
        // Nulling these statics means no client instance or signed-in user from an earlier test
        // carries over into this one.
        clearStatic(RequestManager.class, "instance");
        clearStatic(CarHomeApiClient.class, "instance");
        clearStatic(UserSession.class, "currentUser");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A missing field throws here. If the app renames one of these fields, every test fails at
     * setup instead of running against stale state.
     */
    static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds or 10 s pass. */
    protected static boolean waitFor(BooleanSupplier condition) {
        // This runs up to 1000 rounds of 50 ms looper time plus 10 ms of real sleep. That gives 50
        // s of delayed posts and about 10 s of wall time.
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) return true;
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // Idling the looper does not wait for Volley's worker threads. This real sleep
                // gives them time to deliver answers to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the rounds run out, so a condition that became true during the
        // final idle still counts.
        return condition.getAsBoolean();
    }

    /** The next activity the app started, waiting for it; null when none comes. */
    protected static Intent nextStarted() {
        // A one-element array, because the lambda can only write to an effectively final holder.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns. The assignment keeps that intent,
        // because a second call would not see it again.
        waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Signs in through LoginActivity as a user of the given category; returns the intent of the screen it opens. */
    protected static Intent signIn(String account, String password, int category) {
        submitLogin(account, password, category);
        return nextStarted();
    }

    /** Fills LoginActivity's form for a user of the given category and submits it; returns the login screen. */
    protected static LoginActivity submitLogin(String account, String password, int category) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.account_edit)).setText(account);
        ((EditText) login.findViewById(R.id.new_pwd_edit)).setText(password);
        // The category goes straight into LoginActivity's userType field, bypassing whatever the
        // screen uses to choose it.
        setField(login, "userType", category);
        // A new View stands in for the clicked button.
        login.doLogin(new View(login));
        return login;
    }

    /** The text of the activity's TextView with the given id. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view with the given id and presses the positive button of the dialog the click opens. */
    protected static void confirm(Activity activity, int id) {
        // The latest dialog is remembered before the click, so an older dialog is never mistaken
        // for the one the click opens.
        Object before = ShadowDialog.getLatestDialog();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps the screen's shop selector, picks the one shop matching the search, and hands the pick back. */
    protected static void pickShop(Activity screen, int selectorId, String search) {
        screen.findViewById(selectorId).performClick();
        // The picker is built from the intent the selector started. That same intent goes back as
        // the request, so the screen can match the result to it.
        Intent pick = nextStarted();
        ScreenShopActivity picker = launch(ScreenShopActivity.class, pick);
        ((EditText) picker.findViewById(R.id.edit_search)).setText(search);
        RecyclerView shops = (RecyclerView) picker.findViewById(R.id.recyclerview_content);
        // The search must narrow the list to exactly one row. Any other count fails the helper.
        if (!waitFor(() -> shops.getChildCount() == 1)) throw new AssertionError("no single shop " + search);
        shops.getChildAt(0).performClick();
        // The result is delivered by hand, because both activities are driven outside the system's
        // result routing.
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
    }

    /**
     * Twice a new two-goods order like the given one comes on top and the list is pulled down, so the first
     * row's views (and its goods grid) are rebound to it; a tap on a goods cell then opens the newest order.
     */
    protected void assertGoodsGridOpensTheRowsOrder(PullListFragment<OrderBean> list, int likeOrderId, int gridId) {
        // The wait requires a created view and at least one row, so getListView and getItem(0)
        // below have something to work on.
        assertTrue(waitFor(() -> list.getView() != null && list.getAdapter().getCount() > 0));
        ListView rows = list.getListView();
        RecyclerView[] grid = new RecyclerView[1];
        int newest = 0;
        // The second round rebinds row views that already showed an order, which a single round
        // never reaches.
        for (int i = 0; i < 2; i++) {
            int id = newest = server.addGoodsOrder(likeOrderId, "机油", "机滤");
            list.onPullDownToRefresh(null);
            // The child index is headers minus first visible position. For example, one header
            // with position 0 first visible gives child 1. Layout must be done before that child
            // is read.
            assertTrue(waitFor(() -> list.getAdapter().getItem(0).getOrderId() == id && !rows.isLayoutRequested()
                    && (grid[0] = (RecyclerView) rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition())
                    .findViewById(gridId)).getChildCount() == 2));
        }
        grid[0].getChildAt(0).performClick();
        // The -1 default makes an intent without the order id fail the comparison.
        assertEquals(newest, nextStarted().getIntExtra("intent_extra_order_id", -1));
    }

    /** The activity's first fragment of the given type; fails when none is shown. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // getFragments may hold fragments of other types. The first instance of the requested type
        // wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * getDeclaredField sees only fields declared on the target's own class. A field inherited from
     * a superclass is not found and fails the test.
     */
    static Object getField(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Like getField, this finds only fields declared on the target's own class. It fails on a
     * missing name or a type mismatch.
     */
    static void setField(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
