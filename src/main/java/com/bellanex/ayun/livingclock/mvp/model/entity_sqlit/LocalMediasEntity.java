/*
 * Plain serializable record for one local media item, with a private field and a getter/setter
 * pair for each column. LocalMediasEntityDao builds instances through the ten-argument constructor
 * when it reads rows, and refills existing ones through the setters.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

import java.io.Serializable;

/**
 * 本地媒体文件实体表
 */
public class LocalMediasEntity implements Serializable {
    /**
     * The UID is fixed, so serialized instances stay readable while the field set remains
     * compatible. Changing the value makes older serialized streams fail to deserialize.
     */
    private static final long serialVersionUID = -4621715087305128002L;
    /**
     * The key is a boxed Long so that null can mean "not stored yet". The DAO's hasKey checks for
     * null, and updateKeyAfterInsert fills the key in.
     */
    private Long id;
    /**
     * The type is a primitive int, so it is never null and matches a NOT NULL column. The
     * no-argument constructor leaves it at 0.
     */
    private int type;
    private String address;
    private String name;
    private String file_name;
    private String author;
    /**
     * Size, height and width are boxed, so a null value round-trips as SQL NULL rather than as 0.
     */
    private Long size;
    private Long height;
    private Long width;
    /**
     * The duration is kept as text, not as a number, so its format is whatever the writer stored.
     */
    private String duration;

    /**
     * The parameter order follows the DAO's column ordinals 0 to 9. Several neighbouring
     * parameters share a type (String, or Long), so a swapped argument compiles silently.
     */
    public LocalMediasEntity(Long id, int type, String address, String name, String file_name, String author, Long size, Long height, Long width, String duration) {
        this.id = id;
        this.type = type;
        this.address = address;
        this.name = name;
        this.file_name = file_name;
        this.author = author;
        this.size = size;
        this.height = height;
        this.width = width;
        this.duration = duration;
    }

    /**
     * Leaves every reference field null and the type 0. The DAO's in-place readEntity can then
     * fill such an instance from a cursor row.
     */
    public LocalMediasEntity() {
    }

    public String getAddress() {
        return address;
    }

    public String getAuthor() {
        return author;
    }

    public String getDuration() {
        return duration;
    }

    public String getFile_name() {
        return file_name;
    }

    public Long getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public Long getWidth() {
        return width;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(Long width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints all ten fields, and null fields appear as the text "null".
        return "LocalMediasEntity{" +
                "id=" + id +
                ", type=" + type +
                ", address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", file_name='" + file_name + '\'' +
                ", author='" + author + '\'' +
                ", size=" + size +
                ", height=" + height +
                ", width=" + width +
                ", duration='" + duration + '\'' +
                '}';
    }
}
