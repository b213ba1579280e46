/*
 * Wraps a single apiAuth string, null until set, with a plain getter and setter.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class TokenBean implements Serializable{

    private String apiAuth;

    public String getApiAuth() {
        return apiAuth;
    }

    public void setApiAuth(String apiAuth) {
        this.apiAuth = apiAuth;
    }
}
