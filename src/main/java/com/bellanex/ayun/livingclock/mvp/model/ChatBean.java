/*
 * Represents one chat message: a sender uid, a long sendTime, a MIMEType string, a long msgId and
 * a nested BodyBean with the payload fields. BodyBean is one flat class holding textMessage,
 * extra, the file fields (ext, display name, size, remote URL, MD5), the red-tip fields, and
 * VVduration, VIheight, Viwidth, iThumbUrl, iCompress and VescapeTxt. No code here selects body
 * fields by MIMEType, so unset strings read null and unset ints read 0. ChatBean.toString reaches
 * into the body, so a message prints together with its payload.
 */
package com.bellanex.ayun.livingclock.mvp.model;

public class ChatBean {

    private String uid;
    private long sendTime;
    private String MIMEType;
    private BodyBean body;
    private long msgId;

    public BodyBean getBody() {
        return body;
    }

    public String getMIMEType() {
        return MIMEType;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getUid() {
        return uid;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMIMEType(String MIMEType) {
        this.MIMEType = MIMEType;
    }

    /**
     * Takes an int, which Java widens to the long field, so setMsgId(42) stores 42L. Values
     * outside int range cannot pass through this setter, but getMsgId returns the full long.
     */
    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Prints under the label MsgRemoteBean, not the class name. It calls body.toString() directly,
     * so body must be set first or this throws NullPointerException.
     */
    public String toString() {
        return "MsgRemoteBean{" +
                "uid='" + uid + '\'' +
                ", sendTime=" + sendTime +
                ", MIMEType='" + MIMEType + '\'' +
                ", body=" + body.toString() +
                ", msgId=" + msgId +
                '}';
    }

    /**
     * Static nested, so a body can be built and held without a ChatBean instance.
     */
    public static class BodyBean {

        private String extra;
        private String textMessage;
        private String fileExt;
        private String fileDisplayName;
        /**
         * fileSize is an int, so it holds values up to Integer.MAX_VALUE (2147483647).
         */
        private int fileSize;
        private String fileRemoteUrl;
        private String fileMd5;
        private int VVduration;
        private int VIheight;
        private int Viwidth;
        private String iThumbUrl;
        /**
         * iCompress and the other ints have no range checks here, and 0 is both the unset value
         * and a value a caller can store.
         */
        private int iCompress;
        private String redTipName;
        private int redTipNum;
        private String redTipLabel;
        private String VescapeTxt;

        public String getExtra() {
            return extra;
        }

        public String getFileDisplayName() {
            return fileDisplayName;
        }

        public String getFileExt() {
            return fileExt;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public String getFileRemoteUrl() {
            return fileRemoteUrl;
        }

        public int getFileSize() {
            return fileSize;
        }

        public int getICompress() {
            return iCompress;
        }

        public String getIThumbUrl() {
            return iThumbUrl;
        }

        public String getRedTipLabel() {
            return redTipLabel;
        }

        public String getRedTipName() {
            return redTipName;
        }

        public int getRedTipNum() {
            return redTipNum;
        }

        public String getTextMessage() {
            return textMessage;
        }

        public int getVIheight() {
            return VIheight;
        }

        public int getVVduration() {
            return VVduration;
        }

        public String getVescapeTxt() {
            return VescapeTxt;
        }

        public int getViwidth() {
            return Viwidth;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setFileDisplayName(String fileDisplayName) {
            this.fileDisplayName = fileDisplayName;
        }

        public void setFileExt(String fileExt) {
            this.fileExt = fileExt;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public void setFileRemoteUrl(String fileRemoteUrl) {
            this.fileRemoteUrl = fileRemoteUrl;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setICompress(int iCompress) {
            this.iCompress = iCompress;
        }

        public void setIThumbUrl(String iThumbUrl) {
            this.iThumbUrl = iThumbUrl;
        }

        public void setRedTipLabel(String redTipLabel) {
            this.redTipLabel = redTipLabel;
        }

        public void setRedTipName(String redTipName) {
            this.redTipName = redTipName;
        }

        public void setRedTipNum(int redTipNum) {
            this.redTipNum = redTipNum;
        }

        public void setTextMessage(String textMessage) {
            this.textMessage = textMessage;
        }

        public void setVIheight(int VIheight) {
            this.VIheight = VIheight;
        }

        public void setVVduration(int VVduration) {
            this.VVduration = VVduration;
        }

        public void setVescapeTxt(String vescapeTxt) {
            // setVescapeTxt and setViwidth assign without this. and rely on their parameter names
            // (vescapeTxt, viwidth) differing in case from the fields (VescapeTxt, Viwidth).
            // Renaming a parameter to match its field exactly would make the assignment store the
            // parameter into itself and leave the field unchanged.
            VescapeTxt = vescapeTxt;
        }

        public void setViwidth(int viwidth) {
            Viwidth = viwidth;
        }

        /**
         * Lists every body field except VescapeTxt. String values are quoted, so an unset
         * textMessage prints as textMessage='null'.
         */
        public String toString() {
            return "BodyBean{" +
                    "extra='" + extra + '\'' +
                    ", textMessage='" + textMessage + '\'' +
                    ", fileExt='" + fileExt + '\'' +
                    ", fileDisplayName='" + fileDisplayName + '\'' +
                    ", fileSize=" + fileSize +
                    ", fileRemoteUrl='" + fileRemoteUrl + '\'' +
                    ", fileMd5='" + fileMd5 + '\'' +
                    ", VVduration=" + VVduration +
                    ", VIheight=" + VIheight +
                    ", Viwidth=" + Viwidth +
                    ", iThumbUrl='" + iThumbUrl + '\'' +
                    ", iCompress=" + iCompress +
                    ", redTipName='" + redTipName + '\'' +
                    ", redTipNum=" + redTipNum +
                    ", redTipLabel='" + redTipLabel + '\'' +
                    '}';
        }
    }
}
