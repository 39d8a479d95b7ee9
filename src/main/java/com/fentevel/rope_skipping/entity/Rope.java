package com.fentevel.rope_skipping.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 一次结束的跳绳训练记录
 */
public class Rope {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    public long createTime;//结束时间，毫秒
    public int time;//用时，单位：秒
    public int totalSkip;

    public Rope() {
    }

    public Rope(long createTime, int time, int totalSkip) {
        this.createTime = createTime;
        this.time = time;
        this.totalSkip = totalSkip;
    }
}
