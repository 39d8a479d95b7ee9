/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.fentevel.rope_skipping.common.event;

public class DevReportFreeEvent {//设备上报自由训练模式
}
