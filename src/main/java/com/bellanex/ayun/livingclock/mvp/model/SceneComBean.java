/*
 * Describes one scene group: an int icon, a title and a list of SceneItemBean entries, stored and
 * returned by reference. toString prints only title and icon and leaves the item list out, so a
 * logged instance never shows its entries.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SceneComBean implements Serializable {


    private int icon;
    private String title;
    private List<SceneItemBean> itemCons;


    public int getIcon() {
        return icon;
    }

    public List<SceneItemBean> getItemCons() {
        return itemCons;
    }

    public String getTitle() {
        return title;
    }


    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setItemCons(List<SceneItemBean> itemCons) {
        this.itemCons = itemCons;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "MediasSceneBean{" +
                " title='" + title + '\'' +
                ", icon=" + icon +
                '}';
    }
}
