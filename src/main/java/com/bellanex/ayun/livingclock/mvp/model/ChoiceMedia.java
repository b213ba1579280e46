/*
 * Holds three strings, src, name and code, and prints them for logs.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class ChoiceMedia implements Serializable {
    /**
     * An explicit serialVersionUID stops Java serialization from deriving one from the class
     * shape. Data written earlier deserializes only while this value stays unchanged and the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -4000000000000000123L;
    private String src;
    private String name;
    private String code;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSrc() {
        return src;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public String toString() {
        return "ChoiceMedia{" +
                "src='" + src + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
