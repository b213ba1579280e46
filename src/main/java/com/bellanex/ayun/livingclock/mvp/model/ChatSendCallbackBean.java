/*
 * Holds an int system_status, the strings uuid, msgId and contents, and a Boolean isHaveAction,
 * and prints them for logs. paraphraseStatus turns system_status into a Chinese label, but only
 * after StatusCodeValidator.check accepts the code. msgId is a String here, while ChatBean keeps
 * msgId as a long.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

import unnamed.StatusCodeValidator;

public class ChatSendCallbackBean implements Serializable{

    private int system_status;
    private String uuid;
    private String msgId;
    /**
     * Boolean, not boolean, so getHaveAction returns null when the value was never set. The
     * accessor names drop the is prefix of the field.
     */
    private Boolean isHaveAction;
    private String contents;

    public String getContents() {
        return contents;
    }

    public Boolean getHaveAction() {
        return isHaveAction;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getSystem_status() {
        return system_status;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setHaveAction(Boolean haveAction) {
        isHaveAction = haveAction;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSystem_status(int system_status) {
        this.system_status = system_status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "ChatSendCallbackBean{" +
                "system_status=" + system_status +
                ", uuid='" + uuid + '\'' +
                ", msgId='" + msgId + '\'' +
                ", isHaveAction=" + isHaveAction +
                ", contents='" + contents + '\'' +
                '}';
    }

    //1正常 2被选择性报废 3重复报废 4违禁词报废 5系统回复异常 6回复被屏蔽
    public String paraphraseStatus() {
        // The result starts as the empty string and stays that way when check rejects the code or
        // the code is not 1 to 6. For example, status 4 with a passing check yields 违禁词报废, and
        // status 7 yields "" either way.
        String resultStr = "";
        // The switch runs only when StatusCodeValidator.check accepts the code. Callers cannot
        // tell a rejected code from an unlisted one, because both return the same empty string.
        if (StatusCodeValidator.check(system_status)) {
            switch (system_status) {
                case 1:
                    resultStr = "正常";
                    break;
                case 2:
                    resultStr = "被选择性报废";
                    break;
                case 3:
                    resultStr = "重复报废";
                    break;
                case 4:
                    resultStr = "违禁词报废";
                    break;
                case 5:
                    resultStr = "系统回复异常";
                    break;
                case 6:
                    resultStr = "回复被屏蔽";
                    break;
            }
        }
        return resultStr;
    }
}
