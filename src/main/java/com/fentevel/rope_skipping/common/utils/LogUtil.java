package com.fentevel.rope_skipping.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "rope_skipping";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
