/*
 * A serializable holder for one alarm row with twenty-eight columns. The full constructor takes
 * every column in DAO order, and the no-arg constructor leaves them at their defaults so a row can
 * be built up with setters. Getters and setters only read and write fields, with no checks or side
 * effects, and toString prints every column. Switch-like settings are ints rather than booleans,
 * so this class accepts any int value.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import java.io.Serializable;

/**
 * 闹钟实体表
 */
public class AlarmsEntity implements Serializable {
    /**
     * Fixed serialVersionUID keeps previously serialized instances readable (ClockListBean carries
     * alarms); change it only when old serialized data is meant to stop loading.
     */
    private static final long serialVersionUID = 3184409751264460581L;
    /**
     * Lid is a boxed Long so null can mean "not inserted yet"; the other columns are NOT NULL
     * primitives or nullable Strings.
     */
    private Long Lid;
    /**
     * Cid and Uid are primitive longs, so they can never be null; an entity built with the no-arg
     * constructor holds 0 in both until set.
     */
    private long Cid;
    private long Uid;
    /**
     * time and date are kept as raw Strings and are never parsed here, so their format is whatever
     * the caller or the server stored.
     */
    private String time;
    private String date;
    /**
     * frequency, playType, mediaType, circulate and sleep are plain ints; no value range is
     * enforced in this class.
     */
    private int frequency;
    private String name;
    private String volume;
    /**
     * Each is...-named column is an int, not a boolean, and is stored as given; a fresh no-arg
     * entity holds 0 in every one.
     */
    private int isShock;
    private String noteTitle;
    private String noteCon;
    /**
     * mediaName, video and music are nullable Strings; nothing here ties one to the others or to
     * mediaType.
     */
    private String mediaName;
    private String video;
    private String music;
    private int playType;
    private int mediaType;
    private int circulate;
    private int sleep;
    private int isOpenAll;
    private int isOpen;
    /**
     * code and pag are free Strings that this class never reads or changes apart from storing
     * them.
     */
    private String code;
    private int scene;
    private int isShow;
    private int isCloud;
    private int isIgnore;
    private int type;
    private String pag;
    private int isNew;

    /**
     * Parameter order matches the DAO's column order (0 Lid to 27 isNew); do not reorder.
     */
    public AlarmsEntity(Long Lid, long Cid, long Uid, String time, String date, int frequency, String name, String volume, int isShock, String noteTitle, String noteCon, String mediaName, String video, String music, int playType, int mediaType, int circulate, int sleep, int isOpenAll, int isOpen, String code, int scene, int isShow, int isCloud, int isIgnore, int type, String pag, int isNew) {
        // Each argument is copied as is, with no validation, so a null Lid passed here makes the
        // row count as not inserted yet.
        this.Lid = Lid;
        this.Cid = Cid;
        this.Uid = Uid;
        this.time = time;
        this.date = date;
        this.frequency = frequency;
        this.name = name;
        this.volume = volume;
        this.isShock = isShock;
        this.noteTitle = noteTitle;
        this.noteCon = noteCon;
        this.mediaName = mediaName;
        this.video = video;
        this.music = music;
        this.playType = playType;
        this.mediaType = mediaType;
        this.circulate = circulate;
        this.sleep = sleep;
        this.isOpenAll = isOpenAll;
        this.isOpen = isOpen;
        this.code = code;
        this.scene = scene;
        this.isShow = isShow;
        this.isCloud = isCloud;
        this.isIgnore = isIgnore;
        this.type = type;
        this.pag = pag;
        this.isNew = isNew;
    }

    /**
     * Leaves Lid and every String null and every int and long 0; the caller must fill the columns
     * it needs through the setters.
     */
    public AlarmsEntity() {
    }

    public long getCid() {
        return Cid;
    }

    public int getCirculate() {
        return circulate;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getIsCloud() {
        return isCloud;
    }

    public int getIsIgnore() {
        return isIgnore;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsOpenAll() {
        return isOpenAll;
    }

    public int getIsShock() {
        return isShock;
    }

    public int getIsShow() {
        return isShow;
    }

    /**
     * Can return null; unboxing the result into a long, e.g. long id = getLid(), throws
     * NullPointerException for a row that was never inserted.
     */
    public Long getLid() {
        return Lid;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMusic() {
        return music;
    }

    public String getName() {
        return name;
    }

    public String getNoteCon() {
        return noteCon;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getPag() {
        return pag;
    }

    public int getPlayType() {
        return playType;
    }

    public int getScene() {
        return scene;
    }

    public int getSleep() {
        return sleep;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns 0 when setUid was never called on a no-arg entity.
     */
    public long getUid() {
        return Uid;
    }

    public String getVideo() {
        return video;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Setters store the value directly with no range or null checks, so later readers see exactly
     * what was passed.
     */
    public void setCid(long Cid) {
        this.Cid = Cid;
    }

    public void setCirculate(int circulate) {
        this.circulate = circulate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public void setIsIgnore(int isIgnore) {
        this.isIgnore = isIgnore;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsOpenAll(int isOpenAll) {
        this.isOpenAll = isOpenAll;
    }

    public void setIsShock(int isShock) {
        this.isShock = isShock;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Passing null makes the entity count as not inserted again.
     */
    public void setLid(Long Lid) {
        this.Lid = Lid;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoteCon(String noteCon) {
        this.noteCon = noteCon;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public void setPag(String pag) {
        this.pag = pag;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long Uid) {
        this.Uid = Uid;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Prints all twenty-eight columns in constructor order. Strings are quoted, but a null
        // String and the literal text "null" print the same, as 'null'.
        return "AlarmsEntity{" +
                "Lid=" + Lid +
                ", Cid=" + Cid +
                ", Uid=" + Uid +
                ", time='" + time + '\'' +
                ", date='" + date + '\'' +
                ", frequency=" + frequency +
                ", name='" + name + '\'' +
                ", volume='" + volume + '\'' +
                ", isShock=" + isShock +
                ", noteTitle='" + noteTitle + '\'' +
                ", noteCon='" + noteCon + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", video='" + video + '\'' +
                ", music='" + music + '\'' +
                ", playType=" + playType +
                ", mediaType=" + mediaType +
                ", circulate=" + circulate +
                ", sleep=" + sleep +
                ", isOpenAll=" + isOpenAll +
                ", isOpen=" + isOpen +
                ", code='" + code + '\'' +
                ", scene=" + scene +
                ", isShow=" + isShow +
                ", isCloud=" + isCloud +
                ", isIgnore=" + isIgnore +
                ", type=" + type +
                ", pag='" + pag + '\'' +
                ", isNew=" + isNew +
                '}';
    }
}
