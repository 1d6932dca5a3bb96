// Stand-in for RongCloud IMKit 2.x's RongContext: the application context IMKit was set up with.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static synchronized void init(Context context) {
        instance = new RongContext(context.getApplicationContext());
    }

    /**
     * Null until RongIM.init.
     */
    public static synchronized RongContext getInstance() {
        return instance;
    }
}
