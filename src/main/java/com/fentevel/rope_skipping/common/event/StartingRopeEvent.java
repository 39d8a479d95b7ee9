/*
 * Serializable rope-session update: a status code, optionally with time, total skips and
 * instantaneous speed.
 */
package com.fentevel.rope_skipping.common.event;

import java.io.Serializable;

public class StartingRopeEvent implements Serializable {
    //运动各种状态
    public int status;
    public int time;//正计时或倒计时。单位：秒
    public int totalSkip;
    public int instantaneousSpeed;

    /**
     * The status-only form leaves time, totalSkip and instantaneousSpeed at 0.
     */
    public StartingRopeEvent(int status) {
        this.status = status;
    }

    public StartingRopeEvent(int status, int time, int totalSkip, int instantaneousSpeed) {
        this.status = status;
        this.time = time;
        this.totalSkip = totalSkip;
        this.instantaneousSpeed = instantaneousSpeed;
    }
}
