/*
 * Field-less marker event; subscribers react to its type alone.
 */
package com.fentevel.rope_skipping.common.event;

public class DevDisconnectEvent {//设备断开时发出event
}
