/*
 * Pairs a nullable Integer state with a UserBean, both exposed through plain getters and setters,
 * and both stay null until set.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class PlotShopBean implements Serializable {
    private Integer state;
    private UserBean userInfo;

    public Integer getState() {
        return state;
    }

    public UserBean getUserInfo() { return userInfo; }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
