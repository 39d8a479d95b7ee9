package com.fentevel.rope_skipping;

import static com.fentevel.rope_skipping.AppTestSupport.click;
import static com.fentevel.rope_skipping.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.entity.Rope;
import com.fentevel.rope_skipping.modules.main.MainActivity;
import com.fentevel.rope_skipping.modules.main.PersonInfoActivity;
import com.fentevel.rope_skipping.modules.main.StyleSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import skin.support.SkinCompatManager;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
    }

    private static MainActivity startOnMine() {
        MainActivity main = AppTestSupport.start();
        click(main, R.id.tv_tab_mine);
        return main;
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = startOnMine();
        assertEquals("Skipper", text(main, R.id.tv_nickname));
        assertEquals(PersonInfoActivity.class.getName(), opened(main, R.id.ly_person_info));
        assertEquals(StyleSettingActivity.class.getName(), opened(main, R.id.ly_interface_style));
        click(main, R.id.ly_use_help);
        assertEquals("Use help", text(AppTestSupport.next(main), R.id.top_title));
        click(main, R.id.ly_about);
        assertEquals("Version 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(main, R.id.ly_language);
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    private static String opened(Activity main, int entry) {
        click(main, entry);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aNewWeightChangesTheCaloriesAndAnEmptyOneIsRefused() {
        RopeManager.init(RuntimeEnvironment.getApplication());
        RopeManager.saveRope(new Rope(System.currentTimeMillis(), 60, 100));
        MainActivity main = startOnMine();
        assertEquals("10.5", text(main, R.id.tv_consume));
        click(main, R.id.ly_person_info);
        PersonInfoActivity info = AppTestSupport.next(main);
        ((EditText) info.findViewById(R.id.et_weight)).setText("");
        click(info, R.id.btn_save);
        assertEquals("Enter your weight in kg", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        ((EditText) info.findViewById(R.id.et_nickname)).setText("Ann");
        ((EditText) info.findViewById(R.id.et_weight)).setText("80");
        click(info, R.id.btn_save);
        assertTrue(info.isFinishing());
        assertEquals("14.0", text(main, R.id.tv_consume));
    }

    @Test
    public void switchingLanguageShowsTheOtherLanguage() {
        MainActivity main = startOnMine();
        click(main, R.id.ly_language);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppTestSupport.idle();
        assertEquals("训练", text(AppTestSupport.start(), R.id.tv_tab_train));
    }

    @Test
    public void theDarkStyleGivesTheBlackBackgroundAndSurvivesARestart() throws Exception {
        MainActivity main = startOnMine();
        click(main, R.id.ly_interface_style);
        StyleSettingActivity style = AppTestSupport.next(main);
        click(style, R.id.rb_dark);
        AppTestSupport.set(SkinCompatManager.getInstance(), SkinCompatManager.class, "skinName", "");
        MainActivity again = AppTestSupport.start();
        GradientDrawable background = (GradientDrawable) again.findViewById(R.id.ly_connect_status).getBackground();
        assertEquals(0xFF90A4AE, background.getColor().getDefaultColor());
    }
}
