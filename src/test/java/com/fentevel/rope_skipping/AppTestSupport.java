package com.fentevel.rope_skipping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.clj.fastble.BleManager;
import com.fentevel.apkit.FentevelRopeSkip;
import com.fentevel.rope_skipping.common.manager.DbManager;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;
import com.fentevel.rope_skipping.entity.Device;
import com.fentevel.rope_skipping.modules.main.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric keeps static state between tests: each test starts from a new database handle, a
 * new EventBus, clicks enabled and no connection, as a new start of the app would.
 */
public class AppTestSupport {

    public static void resetStatics() throws Exception {
        set(DbManager.getInstance(), DbManager.class, "liteOrm", null);
        set(null, EventBus.class, "defaultInstance", null);
        set(null, DeviceManager.class, "curConnectMac", null);
        set(null, FentevelRopeSkip.class, "parseDataPackageDelegate", null);
        set(null, DebouncingOnClickListener.class, "enabled", true);
        MainActivity.curBleDevice = null;
        MainActivity.softVersion = "";
        Field connections = BleManager.class.getDeclaredField("connections");
        connections.setAccessible(true);
        ((Map<?, ?>) connections.get(BleManager.getInstance())).clear();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(500, 0);
            }
        });
    }

    /** The app's start with this rope saved earlier and in range: it reconnects. */
    public static MainActivity startConnected(String mac) {
        DbManager.getInstance().getLiteOrm(RuntimeEnvironment.getApplication()).save(new Device(mac, "Rope"));
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.keepShared("isAgree", true);
        return start();
    }

    /** Builds the activity that `from` started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> claxx = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(claxx, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
