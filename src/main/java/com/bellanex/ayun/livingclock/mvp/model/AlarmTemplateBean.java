/*
 * Holds two string lists, template_src and template_txt, behind camel-case accessors. Setters
 * store the caller's list reference as is, not a copy, so later changes to that list show through
 * the getters.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import java.util.List;

public class AlarmTemplateBean {

    private List<String> template_src;
    private List<String> template_txt;

    public List<String> getTemplateSrc() {
        return template_src;
    }

    public List<String> getTemplateTxt() {
        return template_txt;
    }

    public void setTemplateSrc(List<String> templateSrc) {
        this.template_src = templateSrc;
    }

    public void setTemplateTxt(List<String> templateTxt) {
        this.template_txt = templateTxt;
    }
}
