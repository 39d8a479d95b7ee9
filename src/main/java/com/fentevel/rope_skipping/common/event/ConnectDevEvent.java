/*
 * Event carrying one MAC string, set by the constructor and publicly writable.
 */
package com.fentevel.rope_skipping.common.event;

public class ConnectDevEvent {
    public String mac;

    public ConnectDevEvent(String mac) {
        this.mac = mac;
    }
}
