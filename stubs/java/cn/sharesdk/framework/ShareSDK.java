// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): the share platforms are not rebuilt; it only notes that sharing was set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;

    public static synchronized void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }
}
