/*
 * Holds a splash content path string and an int splash type through plain getters and setters; the
 * type reads 0 and the path null until set.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class StartUpBean implements Serializable {


    private String splashConPath;
    private int splashType;

    public String getSplashConPath() {
        return splashConPath;
    }

    public int getSplashType() {
        return splashType;
    }

    public void setSplashConPath(String splashConPath) {
        this.splashConPath = splashConPath;
    }

    public void setSplashType(int splashType) {
        this.splashType = splashType;
    }
}
