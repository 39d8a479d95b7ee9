/*
 * Runs the count-target variant of FreeTrainActivity, sending the stored "count_target" (100 if
 * unset) to DeviceManager both when readying and when starting.
 */
package com.fentevel.rope_skipping.modules.train;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;

/**
 * 计数训练：跳到设置的个数结束
 */
public class CountTrainActivity extends FreeTrainActivity {

    @Override
    protected int getTitleId() {
        return R.string.text_count_training;
    }

    @Override
    protected void readyTrain() {
        // Read again at each call, so a target changed in settings applies to the next ready and
        // start.
        DeviceManager.readyCountTrain(SharedPreferencesUtil.queryIntValue("count_target", 100));
    }

    @Override
    protected void startTrain() {
        DeviceManager.startCountTrain(SharedPreferencesUtil.queryIntValue("count_target", 100));
    }
}
