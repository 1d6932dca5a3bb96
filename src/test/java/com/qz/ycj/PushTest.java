/*
 * Sends JPush broadcasts to the app's receiver and checks what it does with the JSON in
 * EXTRA_EXTRA. A received message with key 1000 posts an OrderEvent on the default EventBus and a
 * notification. An opened notification starts a screen chosen by its key. The test instance
 * subscribes to EventBus around each test so posted events collect in a list, and every broadcast
 * idles the main looper so the receiver has run before the asserts.
 */
package com.qz.ycj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.qz.ycj.api.UserSession;
import com.qz.ycj.event.OrderEvent;
import com.qz.ycj.event.OrderEventType;
import com.shop.ui.MainActivity;
import com.shop.ui.WaitOrdersActivity;
import com.shop.ui.WaitServicesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;

/** JPush broadcasts to JpushReceiver. */
public class PushTest extends AppTestBase {

    /**
     * Filled by onEvent; JUnit creates a fresh instance for each test, so it starts empty.
     */
    private final List<OrderEvent> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registering before and unregistering after each test stops a finished test's instance
        // from collecting later events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus of this package finds subscriber methods by the onEvent name, so the method must
     * stay public with this one parameter.
     */
    public void onEvent(OrderEvent event) {
        events.add(event);
    }

    @Test
    public void newOrderMessagePostsEventAndNotification() {
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"key\":1000}");
        // The notification is posted after a delay, so it is waited on before the event count is
        // checked.
        assertTrue(waitFor(() -> notifications().size() == 1));
        assertEquals(1, events.size());
        assertEquals(OrderEventType.RECEIVE_NEW_ORDER, events.get(0).getType());
        Notification n = notifications().get(0);
        assertEquals("养车家", shadowOf(n).getContentTitle().toString());
        // The notification's PendingIntent opens the main screen.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void otherMessagesPostNothing() {
        // An unknown key, text that is not JSON, JSON without a key and missing extras must each
        // post nothing.
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"key\":1100}");
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, "not json");
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"other\":1}");
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // past the 2 s delay
        assertEquals(0, notifications().size());
        assertEquals(0, events.size());
    }

    @Test
    public void openedNotificationStartsScreenByKey() {
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"key\":2000}");
        Intent started = nextStarted();
        assertEquals(WaitOrdersActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"key\":2000}", started.getStringExtra(JPushInterface.EXTRA_EXTRA));
        // The receiver starts activities from a non-Activity context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"key\":2001}");
        assertEquals(WaitServicesActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The two nextStarted calls drained the queue, so the null below shows that key 1000,
        // broken JSON and missing extras all start nothing when opened.
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"key\":1000}");
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, "broken");
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void mainScreenSetsUserIdAsPushAlias() {
        // Seeds a different alias so the wait cannot pass on a value left over from an earlier
        // test.
        JPushInterface.setAliasAndTags(app(), "none", null, null);
        signIn("sa1", "123456", 1);
        launch(MainActivity.class);
        String uid = "" + UserSession.getUser().getUserId();
        assertTrue(waitFor(() -> uid.equals(JPushInterface.getAlias())));
    }

    private static void broadcast(String action, String extras) {
        // setPackage limits delivery to this app's receivers; a null extras string is put as it
        // is.
        Intent intent = new Intent(action).setPackage(app().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app().sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
