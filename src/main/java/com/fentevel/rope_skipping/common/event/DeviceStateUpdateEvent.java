/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.fentevel.rope_skipping.common.event;

public class DeviceStateUpdateEvent {//设备在线状态更新
}
