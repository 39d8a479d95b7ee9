package com.fentevel.rope_skipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentevel.rope_skipping.common.event.NewRopeDataChangeEvent;
import com.fentevel.rope_skipping.common.manager.DbManager;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.common.utils.DateUtils;
import com.fentevel.rope_skipping.entity.Device;
import com.fentevel.rope_skipping.entity.Rope;
import com.fentevel.rope_skipping.entity.UserInfo;
import com.litesuits.orm.LiteOrm;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private Context context;
    private int changes;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
        context = RuntimeEnvironment.getApplication();
        RopeManager.init(context);
        UserManager.init(context);
    }

    @Subscribe
    public void onChange(NewRopeDataChangeEvent event) {
        changes++;
    }

    @Test
    public void rowsSurviveANewInstanceAndDeleteRemovesOnlyItsRow() {
        LiteOrm orm = LiteOrm.newSingleInstance(context, "RopeSkipping");
        orm.save(new Device("AA:01", "rope"));
        orm.save(new Device("AA:02", "rope"));
        orm.save(new Device("AA:01", "renamed"));
        Rope rope = new Rope(1000L, 95, 210);
        orm.save(rope);
        orm.save(new Rope(2000L, 5, 7));

        LiteOrm again = LiteOrm.newSingleInstance(context, "RopeSkipping");
        List<Device> devices = again.query(Device.class);
        assertEquals(2, devices.size());
        List<Rope> ropes = again.query(Rope.class);
        assertEquals(2, ropes.size());
        assertEquals(1000L, ropes.get(0).createTime);
        assertEquals(95, ropes.get(0).time);
        assertEquals(210, ropes.get(0).totalSkip);

        assertEquals(1, again.delete(new Device("AA:01", null)));
        assertEquals(1, again.delete(rope));
        assertEquals("AA:02", again.query(Device.class).get(0).getMac());
        assertEquals(1, again.query(Device.class).size());
        assertEquals(2000L, again.query(Rope.class).get(0).createTime);
    }

    @Test
    public void managersKeepRecordsAndUserInfoAndRemoveAllEmptiesOnlyItsOwnTable() {
        assertNull(UserManager.getDbUserInfo());
        UserInfo first = new UserInfo("Ann", 55.5f);
        UserManager.saveUserInfo(first);
        UserManager.saveUserInfo(new UserInfo("Bob", 80f));
        assertEquals("Ann", UserManager.getDbUserInfo().getNickname());
        first.setWeight(57f);
        UserManager.saveUserInfo(first);
        assertEquals(2, DbManager.getInstance().getLiteOrm(context).query(UserInfo.class).size());
        assertEquals(57f, UserManager.getDbUserInfo().getWeight(), 0.001);

        EventBus.getDefault().register(this);
        RopeManager.saveRope(new Rope(System.currentTimeMillis(), 60, 120));
        assertEquals(1, changes);
        assertEquals(1, RopeManager.getDbRopes().size());

        DeviceManager.init(context);
        DeviceManager.saveDevice(new Device("AA:03", "rope"), true);
        assertTrue(DeviceManager.removeAll());
        assertEquals(0, DeviceManager.getDevices(true).size());
        assertEquals(1, RopeManager.getDbRopes().size());
        DeviceManager.saveDevice(new Device("AA:03", "rope"), true);
        assertTrue(RopeManager.removeAll());
        assertEquals(0, RopeManager.getDbRopes().size());
        assertEquals("Ann", UserManager.getDbUserInfo().getNickname());
        assertEquals(1, DeviceManager.getDevices(true).size());
    }

    @Test
    public void dateUtilsAtTheDaysEdgesAndPastAnHour() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrow = day.getTimeInMillis();
        assertTrue(DateUtils.isToday(start));
        assertTrue(DateUtils.isToday(tomorrow - 1));
        assertFalse(DateUtils.isToday(start - 1));
        assertFalse(DateUtils.isToday(tomorrow));

        assertEquals("00:59", DateUtils.getTime(59));
        assertEquals("59:59", DateUtils.getTime(3599));
        assertEquals("1:00:00", DateUtils.getTime(3600));
        assertEquals("1:02:05", DateUtils.getTime(3725));
    }
}
