package com.fenbetor.signfamily.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of ExaminationReport and ObservationReport. Serializable: passed in an Intent as "report".
 */
public class Report implements Serializable {
    private String type;/*报告类型*/
    private String title;/*标题*/
    private Map performer;/*执行信息, time*/

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Map getPerformer() {
        return performer;
    }

    public void setPerformer(Map performer) {
        this.performer = performer;
    }
}
