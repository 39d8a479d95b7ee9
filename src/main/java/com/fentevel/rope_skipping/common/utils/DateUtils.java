package com.fentevel.rope_skipping.common.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * 是否是今天
     */
    public static boolean isToday(long createTime) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(createTime);
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 秒数转时长，mm:ss，超过一小时为h:mm:ss
     */
    public static String getTime(int seconds) {
        if (seconds >= 3600) {
            return String.format("%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
