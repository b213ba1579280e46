/*
 * Models a page of bill rows: a count, a hasNext value and a list of ListDTO rows. Each row holds
 * Integer gold, diamonds, rmb and status plus string name, explain, effective and time. The outer
 * bean and each row are Serializable, so a whole page can go through Java serialization when the
 * list implementation is serializable too. Every number and flag uses a wrapper type, so a missing
 * value stays null instead of 0 or false.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {

    /**
     * Integer and Boolean fields can be null. Unboxing one, as in if (bill.getHasNext()), throws
     * NullPointerException when the value was never set.
     */
    private Integer count;
    private Boolean hasNext;
    private List<ListDTO> list;

    public Integer getCount() {
        return count;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested, so a row serializes without any reference to an enclosing BillBean.
     */
    public static class ListDTO implements Serializable {

        private Integer gold;
        private Integer diamonds;
        private String name;
        private Integer rmb;
        private String explain;
        private Integer status;
        /**
         * effective and time are kept as strings here, while EventBean holds effective as an int.
         */
        private String effective;
        private String time;

        public Integer getDiamonds() {
            return diamonds;
        }

        public String getEffective() {
            return effective;
        }

        public String getExplain() {
            return explain;
        }

        public Integer getGold() {
            return gold;
        }

        public String getName() {
            return name;
        }

        public Integer getRmb() {
            return rmb;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setDiamonds(Integer diamonds) {
            this.diamonds = diamonds;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setGold(Integer gold) {
            this.gold = gold;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRmb(Integer rmb) {
            this.rmb = rmb;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Quotes the string fields and leaves the numbers bare. A row with only gold set to 5
            // prints gold=5, diamonds=null, name='null' and so on.
            return "ListDTO{" +
                    "gold=" + gold +
                    ", diamonds=" + diamonds +
                    ", name='" + name + '\'' +
                    ", rmb=" + rmb +
                    ", explain='" + explain + '\'' +
                    ", status=" + status +
                    ", effective='" + effective + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
