/*
 * Edits the training settings stored in SharedPreferencesUtil. onCreate shows the saved countdown,
 * count target, time target, music switch and music choice, with defaults of 3, 100, 60, on and 1
 * when nothing is stored, and onPause writes them back. Because saving happens on pause, any way
 * of leaving the screen keeps the edits. The "count_target" and "time_target" keys are the same
 * ones CountTrainActivity and TimeLTrainActivity send to the device.
 */
package com.fentevel.rope_skipping.modules.train;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;

/**
 * 训练设置：倒计时秒数、背景音乐开关与曲目、计数和计时训练的目标；离开页面时保存
 */
public class FreeTrainSettingActivity extends AbsBaseActivity {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.et_down_time)
    EditText etDownTime;
    @BindView(R.id.et_count_target)
    EditText etCountTarget;
    @BindView(R.id.et_time_target)
    EditText etTimeTarget;
    @BindView(R.id.sw_music)
    CompoundButton swMusic;
    @BindView(R.id.rb_music_2)
    RadioButton rbMusic2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_train_setting;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setText(getString(R.string.text_train_setting));
        etDownTime.setText("" + SharedPreferencesUtil.queryIntValue("down_time", 3));
        etCountTarget.setText("" + SharedPreferencesUtil.queryIntValue("count_target", 100));
        etTimeTarget.setText("" + SharedPreferencesUtil.queryIntValue("time_target", 60));
        swMusic.setChecked(SharedPreferencesUtil.queryBooleanValue("music_switch", true));
        // Only the second music button is bound; any stored value other than 2 leaves it
        // unchecked.
        rbMusic2.setChecked(SharedPreferencesUtil.queryIntValue("music_index", 1) == 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        keepNumber("down_time", etDownTime);
        keepNumber("count_target", etCountTarget);
        keepNumber("time_target", etTimeTarget);
        SharedPreferencesUtil.keepShared("music_switch", swMusic.isChecked());
        // The two-way choice is stored as 2 when rbMusic2 is checked and as 1 otherwise.
        SharedPreferencesUtil.keepShared("music_index", rbMusic2.isChecked() ? 2 : 1);
    }

    /**
     * 只保存正整数，其他输入保留原来的值
     */
    private void keepNumber(String key, EditText editText) {
        String text = editText.getText().toString().trim();
        // Allows leading zeros followed by 1 to 9 significant digits, so the parsed value always
        // fits an int. For example, "007" saves 7, while "0", "-3", "" or a ten-digit number fail
        // the match and keep the old value.
        if (text.matches("0*[1-9]\\d{0,8}")) {
            SharedPreferencesUtil.keepShared(key, Integer.parseInt(text));
        }
    }
}
