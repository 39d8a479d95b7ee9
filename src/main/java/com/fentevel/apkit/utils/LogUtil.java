package com.fentevel.apkit.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "apkit";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
