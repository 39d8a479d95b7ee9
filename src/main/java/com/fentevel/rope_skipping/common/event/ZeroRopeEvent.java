package com.fentevel.rope_skipping.common.event;

/**
 * 手机蓝牙断开连接，通知子activity清零
 */
public class ZeroRopeEvent {

}
