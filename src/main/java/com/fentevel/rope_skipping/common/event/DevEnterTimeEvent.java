/*
 * Event holding one int, time, set by its constructor and publicly writable.
 */
package com.fentevel.rope_skipping.common.event;

public class DevEnterTimeEvent {//设备进入计时模式
    public int time;

    public DevEnterTimeEvent(int time) {
        this.time = time;
    }
}
