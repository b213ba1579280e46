/*
 * Models one pushed message: a type, plot and page identifiers, an app tag, and two lists of small
 * entries, changes with a type and amount, and refreshes with a type and content. Every value,
 * amounts and identifiers included, is kept as a String, so code that needs a number must parse it
 * and handle malformed text itself. The outer toString includes both lists, whose elements print
 * through their own toString methods, so one call renders the whole message on a single line.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;
import java.util.List;

public class PushContentBean implements Serializable {


    /**
     * type : singleAnyRefresh
     * pageId : 12
     * plotId : 4397967362
     * change : [{"type":"uGExp","amount":"0"}]
     * refresh : [{"type":"plotOption","content":""}]
     */

    private String type;
    private String plotId;
    private String pageId;
    private String appTag;
    /**
     * Both lists stay null until set, so callers must check before iterating; toString prints a
     * null list as null.
     */
    private List<ChangeDTO> change;
    private List<RefreshDTO> refresh;

    public String getAppTag() {
        return appTag;
    }

    public List<ChangeDTO> getChange() {
        return change;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPlotId() {
        return plotId;
    }

    public List<RefreshDTO> getRefresh() {
        return refresh;
    }

    public String getType() {
        return type;
    }

    public void setAppTag(String appTag) {
        this.appTag = appTag;
    }

    public void setChange(List<ChangeDTO> change) {
        this.change = change;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public void setRefresh(List<RefreshDTO> refresh) {
        this.refresh = refresh;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PushContentBean{" +
                "type='" + type + '\'' +
                ", plotId='" + plotId + '\'' +
                ", pageId='" + pageId + '\'' +
                ", appTag='" + appTag + '\'' +
                ", change=" + change +
                ", refresh=" + refresh +
                '}';
    }

    public static class ChangeDTO implements Serializable {
        /**
         * type : uGExp
         * amount : 0
         */

        private String type;
        /**
         * Kept as text, so the sample "0" must be parsed, for example with Integer.parseInt,
         * before any arithmetic, and that call throws NumberFormatException on non-numeric input.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "ChangeDTO{" +
                    "type='" + type + '\'' +
                    ", amount='" + amount + '\'' +
                    '}';
        }
    }

    public static class RefreshDTO implements Serializable {
        /**
         * type : plotOption
         * content :
         */

        private String type;
        /**
         * May be empty, as in the sample; an empty string and null are different values here, and
         * toString shows them as content='' and content='null'.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "RefreshDTO{" +
                    "type='" + type + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }


}
