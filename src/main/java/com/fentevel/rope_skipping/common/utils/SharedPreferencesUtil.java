package com.fentevel.rope_skipping.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置，启动时传入application context
 */
public class SharedPreferencesUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("rope_skipping", Context.MODE_PRIVATE);
    }

    public static int queryIntValue(String key) {
        return queryIntValue(key, 0);
    }

    public static int queryIntValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static boolean queryBooleanValue(String key) {
        return queryBooleanValue(key, false);
    }

    public static boolean queryBooleanValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void keepShared(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void keepShared(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
