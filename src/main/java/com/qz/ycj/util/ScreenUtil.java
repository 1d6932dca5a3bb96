/*
 * Screen helpers: API-level flags computed once when the class loads, and dp-to-pixel conversion
 * using metrics read from the default display through the application context.
 */
package com.qz.ycj.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.qz.ycj.ApplicationLoader;

/**
 * Screen dimension utility.
 */
@TargetApi(14)
public class ScreenUtil {


    public static float density = 0;

    /**
     * Evaluated once at class load from the running SDK level; belowApi11 is always the negation
     * of hasApi11.
     */
    public static boolean hasApi14 = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static boolean hasApi11 = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    public static boolean belowApi11 = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB;

    private static Boolean cachedBoolOne = null;
    private static Boolean cachedBoolTwo = null;
    private static Boolean cachedBoolThree = null;
    private static Integer cachedInteger = null;
    private static int cachedInt = -1;

    /**
     * Convert dp to pixel quantities.
     * @param dp dp Value.
     * @return Pixel value.
     */
    public static float dpToPx(float dp) {
        // Scales by densityDpi over the 160 dpi baseline: at 480 dpi one dp is 3 px, so 16 dp
        // becomes 48 px.
        return getDisplayMetrics().densityDpi / 160f * dp;
    }

    /**
     * Builds fresh metrics on every call rather than caching them, so each conversion queries the
     * window manager again.
     */
    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) ApplicationLoader.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);

        return outMetrics;
    }

}
