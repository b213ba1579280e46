/*
 * Pairs a user base record with an apiAuth string, both null until set. toString renders the
 * record with toUserBaseInfoBeanString instead of its toString, and quotes apiAuth.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class UserBaseBean implements Serializable{

    private UserBaseInfoBean userBaseInfo;
    private String apiAuth;

    public String getApiAuth() {
        return apiAuth;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setApiAuth(String apiAuth) {
        this.apiAuth = apiAuth;
    }

    public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    /**
     * An absent userBaseInfo prints as null.
     */
    @Override
    public String toString() {
        return "UserBaseBean{" +
                "userBaseInfo=" + (userBaseInfo == null ? null : userBaseInfo.toUserBaseInfoBeanString()) +
                ", apiAuth='" + apiAuth + '\'' +
                '}';
    }

    /**
     * Adds no members to UserBean, so it holds exactly UserBean's state, and any UserBean method,
     * toUserBaseInfoBeanString included, applies to it.
     */
    public static class UserBaseInfoBean extends UserBean {

    }
}
