/*
 * Holds four int values named headimg, name, birthday and gender, with plain getters and setters.
 * The code gives the numbers no meaning, an unset field reads 0, and name is an int here, not a
 * string.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class CheckUserChangeBean implements Serializable {

    private int headimg;
    private int name;
    private int birthday;
    private int gender;

    public int getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getHeadimg() {
        return headimg;
    }

    public int getName() {
        return name;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadimg(int headimg) {
        this.headimg = headimg;
    }

    public void setName(int name) {
        this.name = name;
    }
}
