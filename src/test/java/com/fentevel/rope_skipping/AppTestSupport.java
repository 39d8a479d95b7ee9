package com.fentevel.rope_skipping;

import com.fentevel.rope_skipping.common.manager.DbManager;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric keeps static state between tests: each test starts from a new database handle and
 * a new EventBus.
 */
public class AppTestSupport {

    public static void resetStatics() throws Exception {
        set(DbManager.getInstance(), DbManager.class, "liteOrm", null);
        set(null, EventBus.class, "defaultInstance", null);
    }

    static void set(Object target, Class<?> claxx, String name, Object value) throws Exception {
        Field field = claxx.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
