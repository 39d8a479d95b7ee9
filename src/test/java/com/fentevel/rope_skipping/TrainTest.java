package com.fentevel.rope_skipping;

import static com.fentevel.rope_skipping.AppTestSupport.click;
import static com.fentevel.rope_skipping.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;
import com.fentevel.rope_skipping.modules.main.MainActivity;
import com.fentevel.rope_skipping.modules.train.FreeTrainActivity;
import com.fentevel.rope_skipping.modules.train.FreeTrainFinishActivity;
import com.fentevel.rope_skipping.modules.train.FreeTrainSettingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.SkippingRope;

@RunWith(RobolectricTestRunner.class)
public class TrainTest {
    private static final String MAC = "C0:FF:EE:00:00:01";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
    }

    private static byte[] last(SkippingRope rope) {
        return rope.commands.get(rope.commands.size() - 1);
    }

    /** Start clicked, then the countdown and "GO" run out. */
    private static void startSession(FreeTrainActivity train) {
        click(train, R.id.ly_first_start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
    }

    @Test
    public void freeSessionRunsFromCountdownToReport() throws Exception {
        SkippingRope rope = SkippingRope.inRange(MAC, "Rope", "1.0.5");
        MainActivity main = AppTestSupport.startConnected(MAC);
        click(main, R.id.ly_free_train);
        FreeTrainActivity train = AppTestSupport.next(main);
        assertEquals("Free training", text(train, R.id.top_title));
        train.findViewById(R.id.ly_first_start).performClick();
        assertArrayEquals(new byte[]{3, 0x0A, 0, 0}, last(rope));
        assertEquals("3", text(train, R.id.tv_down_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertArrayEquals(new byte[]{3, 1, 0, 0}, last(rope));
        assertEquals(View.VISIBLE, train.findViewById(R.id.view_main).getVisibility());

        rope.jump(20, 10);
        assertEquals("20", text(train, R.id.tv_count));
        assertEquals("00:10", text(train, R.id.tv_time));
        assertEquals("2.1", text(train, R.id.tv_consume));

        train.onBackPressed();
        assertEquals("You are exercising. End the session first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(train.isFinishing());

        click(train, R.id.ly_status);
        assertArrayEquals(new byte[]{3, 4, 0, 0}, last(rope));
        assertEquals("Continue", text(train, R.id.tv_status));
        assertEquals(View.VISIBLE, train.findViewById(R.id.tv_stop).getVisibility());
        click(train, R.id.ly_status);
        assertArrayEquals(new byte[]{3, 5, 0, 0}, last(rope));
        assertEquals("Pause", text(train, R.id.tv_status));

        long now = SystemClock.uptimeMillis();
        train.findViewById(R.id.ly_end).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < 200 && shadowOf(train).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            AppTestSupport.idle();
        }
        assertArrayEquals(new byte[]{3, 6, 0, 0}, last(rope));
        FreeTrainFinishActivity report = AppTestSupport.next(train);
        assertEquals("20", text(report, R.id.tv_count));
        assertEquals("00:10", text(report, R.id.tv_time));
        assertEquals("2.1", text(report, R.id.tv_consume));
        assertEquals("120", text(report, R.id.tv_speed));
        assertTrue(text(report, R.id.tv_create_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(1, RopeManager.getDbRopes().size());

        click(report, R.id.btn_ok);
        assertTrue(report.isFinishing());
        assertTrue(train.isFinishing());
    }

    @Test
    public void countAndTimedSessionsSendTheirTargetsAndEndThere() {
        SkippingRope rope = SkippingRope.inRange(MAC, "Rope", "2.0.1");
        MainActivity main = AppTestSupport.startConnected(MAC);
        SharedPreferencesUtil.keepShared("count_target", 50);
        SharedPreferencesUtil.keepShared("time_target", 30);

        click(main, R.id.ly_count_train);
        FreeTrainActivity count = AppTestSupport.next(main);
        assertEquals("Count training", text(count, R.id.top_title));
        assertEquals(View.GONE, count.findViewById(R.id.ly_status).getVisibility());
        startSession(count);
        assertArrayEquals(new byte[]{3, 0x0A, 50, 0}, rope.commands.get(rope.commands.size() - 2));
        assertArrayEquals(new byte[]{3, 3, 50, 0}, last(rope));
        rope.jump(60, 25);
        assertEquals("50", text(AppTestSupport.next(count), R.id.tv_count));

        click(main, R.id.ly_timel_train);
        FreeTrainActivity timed = AppTestSupport.next(main);
        assertEquals("Timed training", text(timed, R.id.top_title));
        startSession(timed);
        assertArrayEquals(new byte[]{3, 9, 30, 0}, rope.commands.get(rope.commands.size() - 2));
        assertArrayEquals(new byte[]{3, 2, 30, 0}, last(rope));
        rope.jump(70, 40);
        assertEquals("00:30", text(AppTestSupport.next(timed), R.id.tv_time));
        assertEquals(2, RopeManager.getDbRopes().size());
    }

    @Test
    public void theRopesOwnButtonOpensFreeTrainingOnceAndLosingTheRopeShowsTheOfflineDialog() {
        SkippingRope rope = SkippingRope.inRange(MAC, "Rope", "1.0.5");
        MainActivity main = AppTestSupport.startConnected(MAC);
        rope.pressButton();
        ActivityController<FreeTrainActivity> controller = Robolectric.buildActivity(
                FreeTrainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        FreeTrainActivity train = controller.get();
        assertEquals(View.VISIBLE, train.findViewById(R.id.view_main).getVisibility());
        rope.jump(12, 6);
        assertEquals("12", text(train, R.id.tv_count));
        rope.pressButton();
        assertNull(shadowOf(main).getNextStartedActivity());

        rope.loseLink();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The rope has disconnected.", shadowOf(offline).getMessage().toString());
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertTrue(train.isFinishing());
        controller.destroy();
    }

    @Test
    public void settingsKeepCountdownMusicAndTrackAndRefuseBadNumbers() {
        SkippingRope.inRange(MAC, "Rope", "1.0.5");
        MainActivity main = AppTestSupport.startConnected(MAC);
        click(main, R.id.ly_free_train);
        FreeTrainActivity train = AppTestSupport.next(main);
        click(train, R.id.ly_setting);
        ActivityController<FreeTrainSettingActivity> controller = Robolectric.buildActivity(
                FreeTrainSettingActivity.class, shadowOf(train).getNextStartedActivity()).setup();
        FreeTrainSettingActivity settings = controller.get();
        ((EditText) settings.findViewById(R.id.et_down_time)).setText("5");
        ((EditText) settings.findViewById(R.id.et_count_target)).setText("abc");
        ((CompoundButton) settings.findViewById(R.id.sw_music)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.rb_music_2)).setChecked(true);
        controller.pause();

        assertEquals(5, SharedPreferencesUtil.queryIntValue("down_time", 3));
        assertEquals(100, SharedPreferencesUtil.queryIntValue("count_target", 100));
        assertFalse(SharedPreferencesUtil.queryBooleanValue("music_switch", true));
        assertEquals(2, SharedPreferencesUtil.queryIntValue("music_index", 1));
        train.findViewById(R.id.ly_first_start).performClick();
        assertEquals("5", text(train, R.id.tv_down_time));
    }
}
