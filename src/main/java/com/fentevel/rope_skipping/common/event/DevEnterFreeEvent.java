/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.fentevel.rope_skipping.common.event;

public class DevEnterFreeEvent {//设备进入自由训练模式
}
