/*
 * A server-side user profile: seven fields with no setters in this class, read back through three
 * getters and a debug string.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

/**
 * The user's profile as the server sends it; the nested user beans extend it without adding fields.
 */
public class UserBean implements Serializable {

    private long id;
    private String name;
    private int gender;
    private String birthday;
    private String phone;
    private int diamonds;
    private int gold;

    public int getDiamonds() {
        return diamonds;
    }

    public int getGold() {
        return gold;
    }

    public long getId() {
        return id;
    }

    /**
     * Unlike toString it is called by name; Strings are quoted and a null one prints as 'null',
     * e.g. name='null'.
     */
    public String toUserBaseInfoBeanString() {
        return "UserBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", phone='" + phone + '\'' +
                ", diamonds=" + diamonds +
                ", gold=" + gold +
                '}';
    }
}
