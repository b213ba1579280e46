/*
 * Pairs an int state with a UserInfoBean, a static nested subclass of UserBean that adds no
 * members and so holds only what UserBean declares.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class EventChangeBean implements Serializable {

    private int state;
    private UserInfoBean userInfo;

    public int getState() {
        return state;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean extends UserBean {
    }
}
