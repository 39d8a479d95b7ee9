package com.fentevel.rope_skipping.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 已保存的跳绳设备，每个mac一行
 */
public class Device {
    @PrimaryKey(AssignType.BY_MYSELF)
    private String mac;
    private String name;

    public Device() {
    }

    public Device(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
