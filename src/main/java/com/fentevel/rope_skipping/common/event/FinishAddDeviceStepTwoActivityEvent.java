/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.fentevel.rope_skipping.common.event;

public class FinishAddDeviceStepTwoActivityEvent {//完成添加设备第二步，结束页面
}
