/*
 * Combines the two template string lists also found in AlarmTemplateBean with an int type and an
 * AlarmsEntity, all in one Serializable object. Accessors only store and return the references,
 * with no copying or checks.
 */
package com.bellanex.ayun.livingclock.mvp.model;

import com.bellanex.ayun.livingclock.mvp.model.entity_sqlit.AlarmsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the AlarmsEntity and both list objects to be
 * serializable, or ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class ClockListBean implements Serializable {

    private List<String> template_src;
    private List<String> template_txt;
    private int type;
    private AlarmsEntity alarmsEntity;

    public AlarmsEntity getAlarmsEntity() {
        return alarmsEntity;
    }

    public List<String> getTemplateSrc() {
        return template_src;
    }

    public List<String> getTemplateTxt() {
        return template_txt;
    }

    public int getType() {
        return type;
    }

    public void setAlarmsEntity(AlarmsEntity alarmsEntity) {
        this.alarmsEntity = alarmsEntity;
    }

    public void setTemplateSrc(List<String> templateSrc) {
        this.template_src = templateSrc;
    }

    public void setTemplateTxt(List<String> templateTxt) {
        this.template_txt = templateTxt;
    }

    public void setType(int type) {
        this.type = type;
    }
}
