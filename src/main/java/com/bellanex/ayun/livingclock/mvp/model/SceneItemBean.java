/*
 * Holds one scene item, an int id, a name and an int isChoice, with plain accessors; both ints
 * read 0 until set. toString wraps isChoice in quotes even though it is an int, so an isChoice of
 * 1 prints as isChoice='1'.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

public class SceneItemBean implements Serializable {
    /**
     * id : 21138
     * name : 奥利奥
     * isChoice : 1
     */

    private int id;
    private String name;
    private int isChoice;

    public int getId() {
        return id;
    }

    public int getIsChoice() {
        return isChoice;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsChoice(int isChoice) {
        this.isChoice = isChoice;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MediasSceneItemBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isChoice='" + isChoice + '\'' +
                '}';
    }
}
