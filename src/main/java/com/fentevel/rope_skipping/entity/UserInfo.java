package com.fentevel.rope_skipping.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 用户信息，体重单位：kg
 */
public class UserInfo {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    private String nickname;
    private float weight;

    public UserInfo() {
    }

    public UserInfo(String nickname, float weight) {
        this.nickname = nickname;
        this.weight = weight;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
