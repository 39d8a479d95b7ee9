/*
 * Holder-class singleton that lazily opens one LiteOrm database with debug mode on and shares it
 * with the device, rope and user managers.
 */
package com.fentevel.rope_skipping.common.manager;

import android.content.Context;

import com.litesuits.orm.LiteOrm;

public final class DbManager {

    private LiteOrm liteOrm;

    private static class SimpleFactory {
        private static DbManager instance = new DbManager();
    }

    public static DbManager getInstance() {
        return SimpleFactory.instance;
    }

    public LiteOrm getLiteOrm(Context context) {
        // Created on the first call with a non-null context; before that, a null context returns
        // null, and later calls ignore their context.
        if (null == liteOrm && null != context) {
            liteOrm = LiteOrm.newSingleInstance(context, "RopeSkipping");
            liteOrm.setDebugged(true);
        }
        return liteOrm;
    }

    boolean removeAll(Context context) {
        boolean flag = getLiteOrm(context).deleteDatabase();
        // Reopens at once so the shared instance stays usable after the delete.
        getLiteOrm(context).openOrCreateDatabase();
        return flag;
    }
}
