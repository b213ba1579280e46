/*
 * Carries one set of about and release details as plain properties: aboutCon, log, link and name
 * as strings, version_code and releaseType as ints, and size as a double. Each getter returns its
 * field as last set, and nothing validates or derives a value, so an unset string reads null and
 * an unset number reads 0.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class AboutBean implements Serializable {

    private String aboutCon;
    private int version_code;
    private String log;
    private int releaseType;
    /**
     * Unlike the int fields, size keeps a fraction, so 12.5 stays 12.5.
     */
    private double size;
    private String link;
    private String name;

    public String getAboutCon() {
        return aboutCon;
    }

    public String getLink() {
        return link;
    }

    public String getLog() {
        return log;
    }

    public String getName() {
        return name;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public double getSize() {
        return size;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setAboutCon(String aboutCon) {
        this.aboutCon = aboutCon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }
}
