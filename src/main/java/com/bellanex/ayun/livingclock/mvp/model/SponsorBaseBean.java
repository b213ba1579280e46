/*
 * Carries a sponsor summary: a grade string, a sponsor count, a diamonds spend, one nested event
 * record and a list of auxiliary entries. The top-level toString prints the scalar fields and then
 * sponsorEvent and each auxiliary element through Object's default toString, since neither nested
 * class overrides it, so those parts show only a class name and hash. Every nested type is static
 * and serializable, so the whole tree serializes together provided the List implementation put in
 * auxiliary is itself serializable.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SponsorBaseBean implements Serializable {
    /**
     * Primitive ints, so spendDiamonds and sponsorNum read 0 when absent, while userGrade stays
     * null.
     */
    private int spendDiamonds;
    private String userGrade;
    private int sponsorNum;

    /**
     * Null until set; toString then prints sponsorEvent=null rather than failing, because string
     * concatenation handles null.
     */
    private SponsorEventBean sponsorEvent;
    private List<AuxiliaryBean> auxiliary;

    public List<AuxiliaryBean> getAuxiliary() {
        return auxiliary;
    }

    public int getSpendDiamonds() {
        return spendDiamonds;
    }

    public SponsorEventBean getSponsorEvent() {
        return sponsorEvent;
    }

    public int getSponsorNum() {
        return sponsorNum;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setAuxiliary(List<AuxiliaryBean> auxiliary) {
        this.auxiliary = auxiliary;
    }

    public void setSpendDiamonds(int spendDiamonds) {
        this.spendDiamonds = spendDiamonds;
    }

    public void setSponsorEvent(SponsorEventBean sponsorEvent) {
        this.sponsorEvent = sponsorEvent;
    }

    public void setSponsorNum(int sponsorNum) {
        this.sponsorNum = sponsorNum;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    @Override
    public String toString() {
        // Lists userGrade first rather than following declaration order; a null list prints as
        // auxiliary=null.
        return "SponsorBaseBean{" +
                "userGrade='" + userGrade + '\'' +
                ", sponsorNum=" + sponsorNum +
                ", spendDiamonds=" + spendDiamonds +
                ", sponsorEvent=" + sponsorEvent +
                ", auxiliary=" + auxiliary +
                '}';
    }

    /**
     * A flat record of sixteen fields, nine ints and seven strings, with accessors only; the ints
     * read 0 and the strings null until set.
     */
    public static class SponsorEventBean implements Serializable {
        private int effective;
        private int gold;
        private int intimacy;
        private String explain;
        private String img;
        /**
         * Timestamps are kept as the supplied text, and nothing here parses them, so comparing or
         * ordering by them needs parsing first.
         */
        private String created_at;
        private String name;
        /**
         * An int, so it holds whole amounts only and cannot store a fractional value.
         */
        private int rmb;
        private String tag;
        private int obligatory_right;
        private int diamonds;
        /**
         * status and type are stored as given; no value is checked or mapped to a meaning in this
         * class.
         */
        private int status;
        private int stock_right;
        /**
         * A primitive int that reads 0 when absent, so an id of 0 cannot be told apart from a
         * missing one.
         */
        private int id;
        private String type;
        /**
         * Kept as text, like created_at.
         */
        private String updated_at;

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

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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

        public void setObligatory_right(int obligatory_right) {
            this.obligatory_right = obligatory_right;
        }

        public void setRmb(int rmb) {
            this.rmb = rmb;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStock_right(int stock_right) {
            this.stock_right = stock_right;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    /**
     * One auxiliary entry holding context text, an image path, a title, an id and a sort key, with
     * plain accessors.
     */
    public static class AuxiliaryBean implements Serializable{
        /**
         * context : 父母可在体重管理界面生成专属SD卡，便携式记录宝宝每周体重和身高。
         * img : /media/mysql/18929c0bcf146e541e5472f767f698cb.jpg
         * title : 专属宝宝档案
         * id : 8
         * sort : 7
         */

        private String context;
        /**
         * Held as the given path string; nothing in this bean resolves it to a full location.
         */
        private String img;
        private String title;
        private int id;
        /**
         * Stored only; nothing here orders the auxiliary list by it, so any sorting is left to the
         * code that reads the list.
         */
        private int sort;

        public String getContext() {
            return context;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }



}
