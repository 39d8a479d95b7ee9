/*
 * Event holding one int, timeL, set by its constructor and publicly writable.
 */
package com.fentevel.rope_skipping.common.event;

public class DevReportTimeLEvent {//设备上报倒计时模式
    public int timeL;

    public DevReportTimeLEvent(int timeL) {
        this.timeL = timeL;
    }
}
