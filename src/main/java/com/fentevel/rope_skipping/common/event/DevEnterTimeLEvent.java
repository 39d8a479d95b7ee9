/*
 * Event holding one int, timeL, set by its constructor and publicly writable.
 */
package com.fentevel.rope_skipping.common.event;

public class DevEnterTimeLEvent {//设备进入倒计时模式
    public int timeL;

    public DevEnterTimeLEvent(int timeL) {
        this.timeL = timeL;
    }
}
