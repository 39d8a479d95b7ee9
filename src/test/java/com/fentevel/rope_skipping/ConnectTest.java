package com.fentevel.rope_skipping;

import static com.fentevel.rope_skipping.AppTestSupport.click;
import static com.fentevel.rope_skipping.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevel.rope_skipping.common.event.DevDisconnectEvent;
import com.fentevel.rope_skipping.common.event.StartingRopeEvent;
import com.fentevel.rope_skipping.common.event.ZeroRopeEvent;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.entity.Device;
import com.fentevel.rope_skipping.modules.connect.ConnectActivity;
import com.fentevel.rope_skipping.modules.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SkippingRope;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private static final String MAC = "C0:FF:EE:00:00:01";
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Subscribe
    public void on(StartingRopeEvent event) {
        events.add("rope " + event.status + " " + event.time + " " + event.totalSkip + " " + event.instantaneousSpeed);
    }

    @Subscribe
    public void on(DevDisconnectEvent event) {
        events.add("disconnect");
    }

    @Subscribe
    public void on(ZeroRopeEvent event) {
        events.add("zero");
    }

    @Test
    public void connectsToTheChosenRopeSavesItAndHearsIt() {
        SkippingRope rope = SkippingRope.inRange(MAC, "Rope-01", "1.0.5");
        MainActivity main = AppTestSupport.start();
        click(main, R.id.ly_connect_status);
        ConnectActivity connect = AppTestSupport.next(main);
        RecyclerView list = connect.findViewById(R.id.rv_devices);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.idle();

        assertTrue(connect.isFinishing());
        assertEquals("Rope-01", DeviceManager.getDevice(MAC).getName());
        assertEquals("Connected", text(main, R.id.tv_connect_status));
        assertEquals("1.0.5", MainActivity.softVersion);
        assertArrayEquals(new byte[]{4, 0}, rope.commands.get(0));

        EventBus.getDefault().register(this);
        DeviceManager.startFreeTrain();
        rope.jump(30, 15);
        DeviceManager.stopTrain();
        DeviceManager.stopTrain();
        AppTestSupport.idle();
        assertEquals("[rope 1 0 0 0, rope 1 15 30 120, rope 0 15 30 120, rope 0 15 30 120]", events.toString());
        assertEquals(1, RopeManager.getDbRopes().size());
        assertEquals("30", text(main, R.id.tv_today_num));

        DeviceManager.saveDevice(new Device(MAC, "renamed"), true);
        DeviceManager.saveDevice(new Device("C0:FF:EE:00:00:02", "other"), true);
        assertEquals(2, DeviceManager.getDevices(true).size());
        assertEquals("renamed", DeviceManager.getDevice(MAC).getName());
        assertEquals(1, DeviceManager.deleteDevice(DeviceManager.getDevice(MAC)));
        assertNull(DeviceManager.getDevice(MAC));
        assertEquals(1, DeviceManager.getDevices(true).size());
    }

    @Test
    public void reconnectsTheSavedRopeAtStartAndAnnouncesItsLoss() {
        SkippingRope rope = SkippingRope.inRange(MAC, "Rope-01", "1.0.5");
        MainActivity main = AppTestSupport.startConnected(MAC);
        assertEquals("Connected", text(main, R.id.tv_connect_status));
        assertEquals(MAC, MainActivity.curBleDevice.getMac());

        EventBus.getDefault().register(this);
        rope.loseLink();
        AppTestSupport.idle();
        assertEquals("[disconnect, zero]", events.toString());
        assertNull(MainActivity.curBleDevice);
        assertNull(DeviceManager.getCurConnectMac());
        assertEquals("Not connected", text(main, R.id.tv_connect_status));
    }

    @Test
    public void asksForBluetoothAndPermissionThenAScanThatFindsNoneSaysSo() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = AppTestSupport.start();
        click(main, R.id.ly_connect_status);
        ConnectActivity connect = AppTestSupport.next(main);
        Intent enable = shadowOf(connect).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());

        shadowOf(adapter).setEnabled(true);
        shadowOf(connect).receiveResult(enable, Activity.RESULT_OK, null);
        String[] asked = shadowOf(connect).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        connect.onRequestPermissionsResult(2, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Scanning…", text(connect, R.id.tv_empty));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("No rope found", text(connect, R.id.tv_empty));
    }
}
