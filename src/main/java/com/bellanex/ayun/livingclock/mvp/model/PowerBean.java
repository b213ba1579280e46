/*
 * Carries two lists, housekeeper entries and teaching video entries, whose elements are nested
 * serializable beans of strings plus one boolean display flag each. Both lists are stored and
 * returned by reference with no copy, so changing a returned list changes this bean, and both stay
 * null until their setters run. The nested classes are static, so either can be built on its own
 * without a PowerBean.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.List;

public class PowerBean implements Serializable {

    private List<HousekeeperListBean> housekeeperList;
    private List<TeachingVideoListBean> teachingVideoList;

    public List<HousekeeperListBean> getHousekeeperList() {
        return housekeeperList;
    }

    public List<TeachingVideoListBean> getTeachingVideoList() {
        return teachingVideoList;
    }

    public void setHousekeeperList(List<HousekeeperListBean> housekeeperListBean) {
        this.housekeeperList = housekeeperListBean;
    }

    public void setTeachingVideoList(List<TeachingVideoListBean> teachingVideoBean) {
        this.teachingVideoList = teachingVideoBean;
    }

    public static class HousekeeperListBean implements Serializable {

        private String housekeeperImg;
        private String housekeeperName;
        private String housekeeperPointsImg;

        /**
         * Defaults to false; it is read by isHShowImg and written by setHShowImg, not by accessors
         * built from the full field name.
         */
        private boolean isHShowImg;

        public String getHousekeeperImg() {
            return housekeeperImg;
        }

        public String getHousekeeperName() {
            return housekeeperName;
        }

        public String getHousekeeperPointsImg() {
            return housekeeperPointsImg;
        }

        public boolean isHShowImg() {
            return isHShowImg;
        }

        public void setHShowImg(boolean HShowImg) {
            // No this. qualifier is needed because the parameter HShowImg differs from the field
            // name isHShowImg.
            isHShowImg = HShowImg;
        }

        public void setHousekeeperImg(String housekeeperImg) {
            this.housekeeperImg = housekeeperImg;
        }

        public void setHousekeeperName(String housekeeperName) {
            this.housekeeperName = housekeeperName;
        }

        public void setHousekeeperPointsImg(String housekeeperPointsImg) {
            this.housekeeperPointsImg = housekeeperPointsImg;
        }
    }

    /**
     * Five strings describing one video plus a display flag; the path is held as given and is
     * never resolved in this class.
     */
    public static class TeachingVideoListBean implements Serializable {


        private String brand;
        private String model;
        private String teachingVideoName;
        private String teachingVideoPath;
        private String vendor;
        /**
         * Defaults to false; isTShowImg and setTShowImg are its only accessors, mirroring the
         * housekeeper flag.
         */
        private boolean isTShowImg;

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getTeachingVideoName() {
            return teachingVideoName;
        }

        public String getTeachingVideoPath() {
            return teachingVideoPath;
        }

        public String getVendor() {
            return vendor;
        }

        public boolean isTShowImg() {
            return isTShowImg;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setTShowImg(boolean isShowImg) {
            // The parameter isShowImg drops the T, so it cannot shadow the field isTShowImg.
            this.isTShowImg = isShowImg;
        }

        public void setTeachingVideoName(String teachingVideoName) {
            this.teachingVideoName = teachingVideoName;
        }

        public void setTeachingVideoPath(String teachingVideoPath) {
            this.teachingVideoPath = teachingVideoPath;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }
    }


}
