/*
 * Extends HeaderBean with four public fields, a float price, the ints diamonds and sponsor, and a
 * userGrade string; each also has a getter and setter that only read or assign, so code can bypass
 * them. toString prints only these four fields and nothing inherited, and price prints as a float
 * with a decimal point, for example 6 as 6.0.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

import unnamed.HeaderBean;

/**
 * {"diamonds":1,"price":6,"sponsor":1,"userGrade":"普通会员"}
 */

public class SponsorHeaderBean extends HeaderBean implements Serializable {


    /**
     * price : 6.0
     * diamonds : 1
     * sponsor : 1
     * userGrade : 普通会员
     */

    public float price;
    public int diamonds;
    public int sponsor;
    public String userGrade;

    public int getDiamonds() {
        return diamonds;
    }

    public float getPrice() {
        return price;
    }

    public int getSponsor() {
        return sponsor;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSponsor(int sponsor) {
        this.sponsor = sponsor;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    @Override
    public String toString() {
        return "SponsorHeaderBean{" +
                "price=" + price +
                ", diamonds=" + diamonds +
                ", sponsor=" + sponsor +
                ", userGrade='" + userGrade + '\'' +
                '}';
    }
}
