/*
 * Holds sixteen flat fields. id, intimacy, gold, diamonds, stock_right, obligatory_right, status,
 * effective and rmb are ints, and type, name, img, explain, tag, created_at and updated_at are
 * strings. Getters return the fields unchanged and setters store them without checks, so an unset
 * int reads 0 and an unset string reads null. toString prints all sixteen fields in declaration
 * order.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class EventBean implements Serializable {

    /**
     * FaceChangeBean.AppEvent uses the same field names but makes id, gold, diamonds, stock_right,
     * obligatory_right and rmb long. Copying those values from an AppEvent into this class needs a
     * narrowing cast, which drops any part above int range.
     */
    private int id;
    private String type;
    private String name;
    private int intimacy;
    private int gold;
    private int diamonds;
    private int stock_right;
    private int obligatory_right;
    private String img;
    private String explain;
    private int status;
    /**
     * created_at and updated_at are kept as raw strings, with no parsing or format check here.
     */
    private String created_at;
    private String updated_at;
    private String tag;
    /**
     * effective is an int here but a String in BillBean.ListDTO.
     */
    private int effective;
    private int rmb;

    public String getCreated_at() {
        return created_at;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getEffective() {
        return effective;
    }

    public String getExplain() {
        return explain;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public String getName() {
        return name;
    }

    public int getObligatory_right() {
        return obligatory_right;
    }

    public int getRmb() {
        return rmb;
    }

    public int getStatus() {
        return status;
    }

    public int getStock_right() {
        return stock_right;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Setters for the underscore fields take camel-case parameters (createdAt, updatedAt,
     * obligatoryRight, stockRight) and assign through this., so the field names themselves never
     * change.
     */
    public void setCreated_at(String createdAt) {
        this.created_at = createdAt;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObligatory_right(int obligatoryRight) {
        this.obligatory_right = obligatoryRight;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStock_right(int stockRight) {
        this.stock_right = stockRight;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updatedAt) {
        this.updated_at = updatedAt;
    }

    @Override
    public String toString() {
        // Quotes the string fields and leaves the ints bare. A fresh instance prints id=0,
        // type='null', name='null' through to rmb=0.
        return "EventBean{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", intimacy=" + intimacy +
                ", gold=" + gold +
                ", diamonds=" + diamonds +
                ", stock_right=" + stock_right +
                ", obligatory_right=" + obligatory_right +
                ", img='" + img + '\'' +
                ", explain='" + explain + '\'' +
                ", status=" + status +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", tag='" + tag + '\'' +
                ", effective=" + effective +
                ", rmb=" + rmb +
                '}';
    }
}
