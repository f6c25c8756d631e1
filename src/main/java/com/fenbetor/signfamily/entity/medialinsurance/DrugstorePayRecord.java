/*
 * Carries one purchase record as four String values, all set at once by the only constructor and
 * each replaceable later through its setter.
 */
package com.fenbetor.signfamily.entity.medialinsurance;

/**
 * 药店购药缴费记录
 */
public class DrugstorePayRecord {
    //初始化对象并赋值
    public DrugstorePayRecord(String drugstoreName, String drugName, String purchaseTime, String pay) {
        // The constructor stores its arguments without checks, so null or empty values pass
        // straight through to the getters.
        this.drugstoreName = drugstoreName;
        this.drugName = drugName;
        this.purchaseTime = purchaseTime;
        this.pay = pay;
    }

    //药店名称
    private String drugstoreName;
    //药品名称
    private String drugName;
    //购买时间
    private String purchaseTime;
    //金额
    private String pay;

    public String getDrugstoreName() {
        return drugstoreName;
    }

    public void setDrugstoreName(String drugstoreName) {
        this.drugstoreName = drugstoreName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    /**
     * pay is kept as text, not a number, so any sum or comparison needs the caller to parse it,
     * and its format is whatever was passed in.
     */
    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
