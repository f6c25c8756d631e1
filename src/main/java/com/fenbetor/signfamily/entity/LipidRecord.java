package com.fenbetor.signfamily.entity;

import java.io.Serializable;

/**
 * One blood lipid measurement, the lipid counterpart of BloodSugarRecord. Serializable: passed in an
 * Intent to the edit screen; also sent as a request body.
 */
public class LipidRecord implements Serializable {
    private String _id;
    private String fatId;/*血脂记录id*/
    private String classCode;/*指标代码 TG/TC/HDL/LDL*/
    private String className;/*指标名称*/
    private String measureDate;/*测量日期 yyyyMMddHHmm*/
    private String value;/*测量值*/
    private String unite;/*单位*/
    private String userId;/*用户ID*/

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFatId() {
        return fatId;
    }

    public void setFatId(String fatId) {
        this.fatId = fatId;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnite() {
        return unite;
    }

    public void setUnite(String unite) {
        this.unite = unite;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
