/*
 * Holds one row of HTTP_REQUEST_LOG, a nullable id stored in "_id" and a message text;
 * HttpRequestLogDao reads and writes it.
 */
package com.bellanex.ayun.livingclock.mvp.model.entity_sqlit;

public class HttpRequestLog {
    private Long ID;
    private String msg;

    public HttpRequestLog() {
    }

    public HttpRequestLog(Long ID, String msg) {
        this.ID = ID;
        this.msg = msg;
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
