package com.fentevel.rope_skipping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.clj.fastble.BleManager;
import com.fentevel.apkit.FentevelRopeSkip;
import com.fentevel.rope_skipping.common.manager.DbManager;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.modules.main.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric keeps static state between tests: each test starts from a new database handle, a
 * new EventBus and no connection, as a new start of the app would.
 */
public class AppTestSupport {

    public static void resetStatics() throws Exception {
        set(DbManager.getInstance(), DbManager.class, "liteOrm", null);
        set(null, EventBus.class, "defaultInstance", null);
        set(null, DeviceManager.class, "curConnectMac", null);
        set(null, FentevelRopeSkip.class, "parseDataPackageDelegate", null);
        MainActivity.curBleDevice = null;
        MainActivity.softVersion = "";
        Field connections = BleManager.class.getDeclaredField("connections");
        connections.setAccessible(true);
        ((Map<?, ?>) connections.get(BleManager.getInstance())).clear();
    }

    /** The app's start: the launcher activity, created, started and resumed. */
    public static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void set(Object target, Class<?> claxx, String name, Object value) throws Exception {
        Field field = claxx.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
