/*
 * Holds size, tips and type as strings plus a list of path strings, with a toString for logs.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CleanBean implements Serializable {

    /**
     * size is text, not a number, so a caller must parse it before doing any arithmetic with it.
     */
    private String size;
    private String tips;
    private String type;

    private List<String> path;

    public List<String> getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in
     * getPath and toString.
     */
    public void setPath(List<String> paths) {
        this.path = paths;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An absent path prints as null and an empty list as [].
     */
    public String toString() {
        // The list part is labelled with the literal text List<String> and stays inside quotes. A
        // path of /a and /b prints List<String>='[/a, /b]', and a null path prints
        // List<String>='null'.
        return "CleanBean{" +
                "size='" + size + '\'' +
                ", tips='" + tips + '\'' +
                ", type='" + type + '\'' +
                ", List<String>='" + (this.path == null ? null : Arrays.toString(this.path.toArray())) + '\'' +
                '}';
    }
}
