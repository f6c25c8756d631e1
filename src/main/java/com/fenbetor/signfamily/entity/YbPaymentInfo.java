/*
 * Holds one payment record as twenty-four string fields: who paid, at which organisation and
 * place, when, under which insurance and outpatient category, and several money amounts. Every
 * field is public and also has a getter and setter, so code can read or write it either way with
 * the same effect. Amounts and times are kept as text, so callers must parse them before any
 * arithmetic or date comparison and decide what null or an empty string means. The class uses only
 * the implicit no-argument constructor, so each field starts as null.
 */
package com.fenbetor.signfamily.entity;

public class YbPaymentInfo {

    public String businessId; //业务号
    public String cashPay; //医院自费
    public String city; //市(机构所在市)
    public String county; //区县(机构所在区县)
    public String department; //科室
    public String documentId; //单据号
    public String idno; //个人身份证号
    public String illnessType; //病种
    public String insuranceType; //险种类型
    /**
     * Like the other amount fields, this is plain text, and nothing in the class checks its format
     * or its relation to totalCost.
     */
    public String jjPay; //基金支付额
    public String medicalLand; //医疗地点
    public String name;  //名字
    public String orgName;  //机构名称
    public String outpatientType; //门诊类别
    /**
     * Stored as a string, so any ordering by pay time is a text comparison unless the caller
     * parses the value first.
     */
    public String payTime;  //支付时间
    public String payType;  //支付类型
    public String personId; //个人编号
    public String personPay; //个人支付金额
    public String sbPay; //非医保支付（社保自费）
    /**
     * Nothing in the class checks whether the separate payment amounts add up to this total.
     */
    public String totalCost;//费用总额
    /**
     * Neither this field nor workStatus carries a format rule; the class stores whatever string it
     * is given.
     */
    public String updateTime;
    public String workStatus;
    public String ybPay; //超限价支付金额（非医保限额）

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * tollStaff is declared after this accessor pair, which Java allows because a method body can
     * use a field declared anywhere in the class.
     */
    public String getTollStaff() {
        return tollStaff;
    }

    public void setTollStaff(String tollStaff) {
        this.tollStaff = tollStaff;
    }

    /**
     * Like every other field here, it is set only through its setter or by direct public access,
     * since no constructor takes it.
     */
    public String tollStaff;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCashPay() {
        return cashPay;
    }

    public void setCashPay(String cashPay) {
        this.cashPay = cashPay;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getIllnessType() {
        return illnessType;
    }

    public void setIllnessType(String illnessType) {
        this.illnessType = illnessType;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getJjPay() {
        return jjPay;
    }

    public void setJjPay(String jjPay) {
        this.jjPay = jjPay;
    }

    public String getMedicalLand() {
        return medicalLand;
    }

    public void setMedicalLand(String medicalLand) {
        this.medicalLand = medicalLand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOutpatientType() {
        return outpatientType;
    }

    public void setOutpatientType(String outpatientType) {
        this.outpatientType = outpatientType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonPay() {
        return personPay;
    }

    public void setPersonPay(String personPay) {
        this.personPay = personPay;
    }

    public String getSbPay() {
        return sbPay;
    }

    public void setSbPay(String sbPay) {
        this.sbPay = sbPay;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getYbPay() {
        return ybPay;
    }

    public void setYbPay(String ybPay) {
        this.ybPay = ybPay;
    }
}
