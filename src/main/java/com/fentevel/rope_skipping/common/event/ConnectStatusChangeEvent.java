/*
 * Field-less EventBus message; DeviceManager.setCurConnectMac posts one each time it is called.
 */
package com.fentevel.rope_skipping.common.event;

public class ConnectStatusChangeEvent {//连接、断开连接、切换设备都会发出该event。
}
