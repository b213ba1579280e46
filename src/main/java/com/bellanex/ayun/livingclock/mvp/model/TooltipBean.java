package com.bellanex.ayun.livingclock.mvp.model;

import java.io.Serializable;

/**
 * A help text the server keeps under a key (the tooltip shown by the help dialogs).
 */
public class TooltipBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
