/*
 * Holds one AppFace, a transactionEnd string, an int isTransaction and a list of AppEvent records,
 * with each nested class static and Serializable. The outer bean only stores and returns these
 * references and neither reads nor links the face and the events. None of the three classes
 * overrides toString, so logging one prints the class name and hash code from Object.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FaceChangeBean implements Serializable {

    private AppFace appFace;
    private String transactionEnd;
    /**
     * isTransaction is an int, not a boolean. This class gives its values no meaning, and an unset
     * value reads 0.
     */
    private int isTransaction;
    /**
     * setAppEvent stores the caller's list itself, so later changes to it show through
     * getAppEvent. Java serialization also needs the list implementation to be serializable.
     */
    private List<AppEvent> appEvent;

    public List<AppEvent> getAppEvent() {
        return appEvent;
    }

    public AppFace getAppFace() {
        return appFace;
    }

    public int getIsTransaction() {
        return isTransaction;
    }

    public String getTransactionEnd() {
        return transactionEnd;
    }

    public void setAppEvent(List<AppEvent> appEvent) {
        this.appEvent = appEvent;
    }

    public void setAppFace(AppFace appFace) {
        this.appFace = appFace;
    }

    public void setIsTransaction(int isTransaction) {
        this.isTransaction = isTransaction;
    }

    public void setTransactionEnd(String transactionEnd) {
        this.transactionEnd = transactionEnd;
    }

    /**
     * Static nested, so serializing an AppFace writes only its own fields and no enclosing
     * FaceChangeBean. A non-static inner class would also need the outer instance.
     */
    public static class AppFace implements Serializable {

        /**
         * id is a long and face_id is a separate String. The two are stored independently, and
         * nothing here keeps them consistent.
         */
        private long id;
        private String face_type;
        private String face_id;
        /**
         * is_have and free are ints with no range checks, and they read 0 when unset.
         */
        private int is_have;
        private int free;
        private String face_introduction;
        private String face_url;

        public String getFace_id() {
            return face_id;
        }

        public String getFace_introduction() {
            return face_introduction;
        }

        public String getFace_type() {
            return face_type;
        }

        public String getFace_url() {
            return face_url;
        }

        public int getFree() {
            return free;
        }

        public long getId() {
            return id;
        }

        public int getIs_have() {
            return is_have;
        }

        public void setFace_id(String faceId) {
            this.face_id = faceId;
        }

        public void setFace_introduction(String faceIntroduction) {
            this.face_introduction = faceIntroduction;
        }

        public void setFace_type(String faceType) {
            this.face_type = faceType;
        }

        public void setFace_url(String face_url) {
            this.face_url = face_url;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }

    }

    /**
     * Carries the same sixteen field names as EventBean, but id, gold, diamonds, stock_right,
     * obligatory_right and rmb are long, so values above Integer.MAX_VALUE fit. It is static
     * nested for the same serialization reason as AppFace.
     */
    public static class AppEvent implements Serializable {

        private long id;
        private String type;
        private String name;
        /**
         * intimacy, status and effective stay int, as in EventBean.
         */
        private int intimacy;
        private long gold;
        private long diamonds;
        private long stock_right;
        private long obligatory_right;
        private String img;
        private String explain;
        private int status;
        /**
         * created_at and updated_at are raw strings, with no parsing here.
         */
        private String created_at;
        private String updated_at;
        private String tag;
        private int effective;
        private long rmb;

        public String getCreated_at() {
            return created_at;
        }

        public long getDiamonds() {
            return diamonds;
        }

        public int getEffective() {
            return effective;
        }

        public String getExplain() {
            return explain;
        }

        public long getGold() {
            return gold;
        }

        public long getId() {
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

        public long getObligatory_right() {
            return obligatory_right;
        }

        public long getRmb() {
            return rmb;
        }

        public int getStatus() {
            return status;
        }

        public long getStock_right() {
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
         * Setters for the underscore fields take camel-case parameters, assign through this., and
         * store each value as given with no checks.
         */
        public void setCreated_at(String createdAt) {
            this.created_at = createdAt;
        }

        public void setDiamonds(long diamonds) {
            this.diamonds = diamonds;
        }

        public void setEffective(int effective) {
            this.effective = effective;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public void setId(long id) {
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

        public void setObligatory_right(long obligatoryRight) {
            this.obligatory_right = obligatoryRight;
        }

        public void setRmb(long rmb) {
            this.rmb = rmb;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStock_right(long stockRight) {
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
    }
}
