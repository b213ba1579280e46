/*
 * Pairs an int orderInfo, 0 until set, with a user record whose nested type adds nothing to
 * UserBean, so it carries exactly UserBean's fields.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class RenewWechatBean implements Serializable {
    private int orderInfo;
    private UserInfoBean userInfo;

    public int getOrderInfo() {
        return orderInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setOrderInfo(int orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean extends UserBean {

    }
}
