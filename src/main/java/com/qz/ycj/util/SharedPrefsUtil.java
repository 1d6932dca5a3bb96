/*
 * Reads, writes and removes long values in the private preference file named by PREF_NAME; writes
 * use commit(), which stores synchronously and returns whether it succeeded.
 */
package com.qz.ycj.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */

public class SharedPrefsUtil {

    /**
     * Public and not final, so reassigning it sends every later call to a different file.
     */
    public static String PREF_NAME = "ycj_pref";

    public static boolean putLong(Context context, String key, long value){
        SharedPreferences pr = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pr.edit();
        editor.putLong(key, value);

        return editor.commit();
    }

    public static long getLong(Context context, String key){
        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // key.
        return getLongWithDefault(context, key, -1L);
    }

    public static long getLongWithDefault(Context context, String key, long defVal){
        SharedPreferences pr = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pr.getLong(key, defVal);
    }



    public static boolean removeKey(Context context, String key) {
        SharedPreferences pr = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pr.edit();
        editor.remove(key);
        return editor.commit();
    }

}
