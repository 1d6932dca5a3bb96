/*
 * Walks the app from its launcher activity, under Robolectric, against a local StubServer whose
 * address goes into the "ycj.server" property. Each screen is built and set up, and its visible
 * texts are printed. The main looper is then advanced until the app starts another activity, which
 * becomes the next screen. The walk ends when no activity is started within the wait, and the
 * server is stopped even if a step throws.
 */
package com.qz.ycj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** README's start command: launches the launcher activity against the server replacement and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("ycj.server", server.baseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.qz.ycj", "com.shop.ui.SplashActivity");
            Activity screen = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            while (screen != null) {
                print(screen);
                Intent next = null;
                // Allows up to 500 rounds of 100 ms of looper time plus a 10 ms real sleep. That
                // gives each screen about 50 s of simulated time, and at least 5 s of wall time,
                // to start the next activity.
                for (int i = 0; i < 500 && next == null; i++) {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(10);
                    next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                screen = next == null ? null : Robolectric.buildActivity(Activity.class.getClassLoader()
                        .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("(waits for the user)");
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree. Non-empty TextView
        // texts are appended depth first, each on its own indented line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("\n   ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
