/*
 * Carries one visit record as strings plus an integer total fee, and implements Serializable so a
 * record can be written out or passed as a single object. Its natural order comes from compareTo,
 * which looks only at the visit date string. Records without a date come first, then dated ones
 * from latest to earliest. No other field takes part in ordering, no field is checked or derived,
 * and every setter stores its argument as given.
 */
package com.fenbetor.signfamily.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 健康档案
 *
 */
public class HealthRecord implements Serializable,
        Comparable<HealthRecord>
{
    /**
     * 健康档案id
     */
    private String _id;
    /**
     * 门诊编号(c)
     */
    private String jiuzhenCode;
    /**
     * 就诊日期(c)
     */
    private String jiuzhenDate;
    /**
     * 出院日期(c)
     */
    private String jiuzhenEndDate;
    /**
     * 就诊类别(c)
     */
    private String jiuzhenName;
    /**
     * 所在医院名称(c)
     */
    private String organizationName;
    /**
     * 就诊编号
     */
    private String patientId;
    /**
     * 所在医院
     */
    private String organizationCode;
    /**
     * 所在城市
     */
    private String city;
    /**
     * 医保类型1(c)
     */
    private String jzType;
    /**
     * 就诊医院
     */
    private String areacode;
    /**
     * 身份证号
     */
    private String idno;
    /**
     * 住院标志
     */
    private String typecode;
    /**
     * 挂号号(c)
     */
    private String ghh000;
    /**
     * 诊断ID
     */
    private String diagnosisDiseaseCode;
    /**
     * 诊断名称
     */
    private String diagnosisDiseaseName;
    /**
     * 医保号
     */
    private String ssnumber;

    /**
     * 总费用
     */
    private  int totalFee;

    public String get_id() {
        return _id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public String getJiuzhenName() {
        return jiuzhenName;
    }

    public void setJiuzhenName(String jiuzhenName) {
        this.jiuzhenName = jiuzhenName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getDiagnosisDiseaseName() {
        return diagnosisDiseaseName;
    }

    public void setDiagnosisDiseaseName(String diagnosisDiseaseName) {
        this.diagnosisDiseaseName = diagnosisDiseaseName;
    }

    /**
     * compareTo reads this value and no other field, so its text format decides how records sort.
     */
    public String getJiuzhenDate() {
        return jiuzhenDate;
    }

    public void setJiuzhenDate(String jiuzhenDate) {
        this.jiuzhenDate = jiuzhenDate;
    }

    public String getJiuzhenEndDate() {
        return jiuzhenEndDate;
    }

    public void setJiuzhenEndDate(String jiuzhenEndDate) {
        this.jiuzhenEndDate = jiuzhenEndDate;
    }

    public String getJiuzhenCode() {
        return jiuzhenCode;
    }

    public void setJiuzhenCode(String jiuzhenCode) {
        this.jiuzhenCode = jiuzhenCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * An int field left unset reads as 0, so a zero fee cannot be told apart from a fee that was
     * never filled in.
     */
    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getJzType() {
        return jzType;
    }

    public void setJzType(String jzType) {
        this.jzType = jzType;
    }

    public String getGhh000() {
        return ghh000;
    }

    public void setGhh000(String ghh000) {
        this.ghh000 = ghh000;
    }

    public String getDiagnosisDiseaseCode() {
        return diagnosisDiseaseCode;
    }

    public void setDiagnosisDiseaseCode(String diagnosisDiseaseCode) {
        this.diagnosisDiseaseCode = diagnosisDiseaseCode;
    }

    public String getSsnumber() {
        return ssnumber;
    }

    public void setSsnumber(String ssnumber) {
        this.ssnumber = ssnumber;
    }

    /**
     * Records with equal dates compare as 0, yet equals is not overridden, so a TreeSet or TreeMap
     * ordered this way keeps only one of them.
     */
    @Override
    public int compareTo(HealthRecord another)
    {
        // A null argument ranks this record after it by returning 1 instead of throwing.
        if (another == null)
        {
            return 1;
        }
        // TextUtils.isEmpty is true for both null and "", so a record with no visit date sorts
        // ahead of a dated one. When both dates are empty the two records count as equal.
        if (TextUtils.isEmpty(this.getJiuzhenDate()))
        {
            return TextUtils.isEmpty(another.getJiuzhenDate()) ? 0 : -1;
        }
        // Reached only when this record has a date, so an undated other record ranks first,
        // mirroring the -1 case above.
        if (TextUtils.isEmpty(another.getJiuzhenDate()))
        {
            return 1;
        }
        // Arguments are reversed so later dates come first: this "2019-03-01" against another
        // "2018-12-31" gives "2018-12-31".compareTo("2019-03-01") < 0, so this record sorts ahead.
        // The comparison is character by character, so it matches date order only when every date
        // uses the same zero-padded layout.
        return another.getJiuzhenDate().compareTo(this.getJiuzhenDate());
    }
}
