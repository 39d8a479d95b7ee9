/*
 * Event holding one int, time, set by its constructor and publicly writable.
 */
package com.fentevel.rope_skipping.common.event;

public class DevReportTimeEvent {//设备上报计时模式
    public int time;

    public DevReportTimeEvent(int time) {
        this.time = time;
    }
}
