/*
 * Holds one option record of identifiers, display text, an href, a disabled flag and cost fields,
 * each read and written through plain accessors with no checks. cost_number is the only field
 * whose getter converts: it unboxes a nullable Long, so callers get 0 instead of null. toString
 * prints the raw fields, so an unset cost_number shows there as null.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class PlotOptionsBean implements Serializable {
    /**
     * id : 62967869758
     * pid : 62967868930
     * sid : 62967868931
     * text : 原来是医院！一阵强烈的眩晕感
     * href : aadd/qwsd/true
     * disabled : false
     * cost_type : 1
     * cost_number : 5
     */

    private String id;
    private String pid;
    private String sid;
    private String text;
    private String href;
    /**
     * Boxed and returned as is, so getDisabled can yield null, and unboxing it in a condition such
     * as if (getDisabled()) then throws NullPointerException.
     */
    private Boolean disabled;
    private int cost_type;
    /**
     * Boxed, so it stays null when no value is supplied; getCost_number then reads 0, as cost_type
     * does.
     */
    private Long cost_number;
    /**
     * Primitive like cost_type, so it reads 0 until setIsCost runs; nothing in this class ties it
     * to the cost fields.
     */
    private int isCost;

    private String option_id;

    public PlotOptionsBean() {
    }

    /**
     * 0 when no cost number was supplied.
     */
    public long getCost_number() {
        return cost_number == null ? 0 : cost_number;
    }

    public int getCost_type() {
        return cost_type;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public int getIsCost() {
        return isCost;
    }

    public String getOption_id() {
        return option_id;
    }

    public String getPid() {
        return pid;
    }

    public String getSid() {
        return sid;
    }

    public String getText() {
        return text;
    }

    /**
     * A primitive argument lands here, including an int literal widened to long, and it always
     * stores a non-null value; for example setCost_number(5) makes getCost_number return 5.
     */
    public void setCost_number(long cost_number) {
        this.cost_number = cost_number;
    }

    public void setCost_type(int cost_type) {
        this.cost_type = cost_type;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCost(int isCost) {
        this.isCost = isCost;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "PlotOptionsBean{" +
                "id='" + id + '\'' +
                ", pid='" + pid + '\'' +
                ", sid='" + sid + '\'' +
                ", text='" + text + '\'' +
                ", href='" + href + '\'' +
                ", disabled=" + disabled +
                ", cost_type=" + cost_type +
                ", cost_number=" + cost_number +
                ", isCost=" + isCost +
                ", option_id='" + option_id + '\'' +
                '}';
    }

    /**
     * A Long object resolves to this overload rather than the long one and may be null, which
     * makes getCost_number read 0 again.
     */
    public void setCost_number(Long cost_number) {
        this.cost_number = cost_number;
    }
}
