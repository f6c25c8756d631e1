/*
 * Holds the care-guidance text for one constitution type as six independent strings, reached
 * through PhysicalType.getGuide.
 */
package com.fenbetor.signfamily.entity;

/**
 * No constructor is declared, so every section stays null until its setter runs. Display code
 * should allow for a missing section.
 */
public class PhysicalGuide {
    private String tzmc;/*体质名称*/
    private String qzts;/*情志调摄*/
    private String ysty;/*饮食调养*/
    private String qjts;/*起居调摄*/
    private String ydbj;/*运动保健*/
    private String xwbj;/*穴位保健*/

    public String getTzmc() {
        return tzmc;
    }

    public void setTzmc(String tzmc) {
        this.tzmc = tzmc;
    }

    public String getQzts() {
        return qzts;
    }

    public void setQzts(String qzts) {
        this.qzts = qzts;
    }

    public String getYsty() {
        return ysty;
    }

    public void setYsty(String ysty) {
        this.ysty = ysty;
    }

    public String getQjts() {
        return qjts;
    }

    public void setQjts(String qjts) {
        this.qjts = qjts;
    }

    public String getYdbj() {
        return ydbj;
    }

    public void setYdbj(String ydbj) {
        this.ydbj = ydbj;
    }

    public String getXwbj() {
        return xwbj;
    }

    public void setXwbj(String xwbj) {
        this.xwbj = xwbj;
    }
}
