/*
 * Pairs a nullable Integer state with a UserBaseBean and prints both for logs.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class DeviceLoginBean implements Serializable {

    /**
     * Integer rather than int, so getState can return null, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer state;
    private UserBaseBean userBase;//用户基本信息

    public Integer getState() {
        return state;
    }

    public UserBaseBean getUserBase() {
        return userBase;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUserBase(UserBaseBean userBase) {
        this.userBase = userBase;
    }

    @Override
    public String toString() {
        // state and userBase may each print as null.
        return "DeviceLoginBean{" +
                "state=" + state +
                ", userBase=" + userBase +
                '}';
    }
}
