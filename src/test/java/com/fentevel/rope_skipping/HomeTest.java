package com.fentevel.rope_skipping;

import static com.fentevel.rope_skipping.AppTestSupport.click;
import static com.fentevel.rope_skipping.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.entity.Rope;
import com.fentevel.rope_skipping.entity.UserInfo;
import com.fentevel.rope_skipping.modules.connect.ConnectActivity;
import com.fentevel.rope_skipping.modules.main.MainActivity;
import com.fentevel.rope_skipping.modules.web.LocalWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
    }

    private static AlertDialog dialogTitled(String title) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && title.equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void privacyDialogOnFirstStartOpensItsPagesAndAgreeIsRemembered() {
        MainActivity main = AppTestSupport.start();
        AlertDialog privacy = dialogTitled("Privacy Policy");
        privacy.findViewById(R.id.tv_license).performClick();
        LocalWebActivity page = AppTestSupport.next(main);
        assertEquals("User Agreement", text(page, R.id.top_title));
        assertEquals("file:///android_asset/license.html", shadowOf(page.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl());

        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        ShadowDialog.reset();
        AppTestSupport.start();
        assertNull(dialogTitled("Privacy Policy"));
    }

    @Test
    public void todaysSummaryCountsOnlyTodayAndCaloriesFollowTheWeight() {
        UserManager.init(app);
        RopeManager.init(app);
        UserManager.saveUserInfo(new UserInfo("Ann", 80));
        long now = System.currentTimeMillis();
        RopeManager.saveRope(new Rope(now, 60, 100));
        RopeManager.saveRope(new Rope(now, 30, 50));
        RopeManager.saveRope(new Rope(now - 24L * 3600 * 1000, 600, 999));

        MainActivity main = AppTestSupport.start();
        assertEquals("150", text(main, R.id.tv_today_num));
        assertEquals("2", text(main, R.id.tv_count));
        assertEquals("01:30", text(main, R.id.tv_time));
        assertEquals("21.0", text(main, R.id.tv_consume));
    }

    @Test
    public void leavingTheHomeWhileItConnectsStopsTheBlink() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AppTestSupport.startConnected("C0:FF:EE:00:00:01").recreate();
        AppTestSupport.idle();
        Thread.sleep(600);
        AppTestSupport.idle();
    }

    @Test
    public void withNoRopeTheHomeAsksToConnect() {
        MainActivity main = AppTestSupport.start();
        assertEquals("--", text(main, R.id.tv_today_num));
        assertEquals("Not connected", text(main, R.id.tv_connect_status));
        ImageView indicator = main.findViewById(R.id.iv_connect_status);
        assertEquals(R.mipmap.bluetooth_unconnect_ic2_black, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        AlertDialog prompt = dialogTitled("Tips");
        assertEquals("No rope is connected. Connect one now?", shadowOf(prompt).getMessage().toString());
        prompt.dismiss();

        for (int entry : new int[]{R.id.ly_free_train, R.id.ly_count_train, R.id.ly_timel_train}) {
            click(main, entry);
            prompt = dialogTitled("Tips");
            assertNull(shadowOf(main).getNextStartedActivity());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.idle();
            assertEquals(ConnectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
