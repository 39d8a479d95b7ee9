/*
 * Runs the time-target variant of FreeTrainActivity, sending the stored "time_target" in seconds
 * (60 if unset) to DeviceManager both when readying and when starting.
 */
package com.fentevel.rope_skipping.modules.train;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;

/**
 * 计时训练：跳到设置的时长（秒）结束
 */
public class TimeLTrainActivity extends FreeTrainActivity {

    @Override
    protected int getTitleId() {
        return R.string.text_time_training;
    }

    @Override
    protected void readyTrain() {
        // Read again at each call, so a value changed in settings applies to the next ready and
        // start.
        DeviceManager.readyLongTimeTrain(SharedPreferencesUtil.queryIntValue("time_target", 60));
    }

    @Override
    protected void startTrain() {
        DeviceManager.startLongTimeTrain(SharedPreferencesUtil.queryIntValue("time_target", 60));
    }
}
