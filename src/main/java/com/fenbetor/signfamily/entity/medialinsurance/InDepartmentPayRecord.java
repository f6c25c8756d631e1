/*
 * Holds one record as six String values, supplied together to the only constructor in a fixed
 * order and each replaceable later through its own setter.
 */
package com.fenbetor.signfamily.entity.medialinsurance;

/**
 * 住院缴费记录
 */

public class InDepartmentPayRecord {
    private String hospital;

    private String department;

    /**
     * Times are plain text; nothing checks that outDepartmentTime comes after inDepartmentTime or
     * that either one parses as a date.
     */
    private String inDepartmentTime;

    private String outDepartmentTime;

    /**
     * totalPay and prenatalCarePay are both text, and no rule here ties one to the other; any
     * arithmetic needs the caller to parse them first.
     */
    private String totalPay;

    private String prenatalCarePay;

    /**
     * With six String parameters the compiler cannot catch swapped values, so callers must pass
     * inDepartmentTime before outDepartmentTime and totalPay before prenatalCarePay.
     */
    public InDepartmentPayRecord(String hospital, String department, String inDepartmentTime, String outDepartmentTime, String totalPay, String prenatalCarePay) {
        this.hospital = hospital;
        this.department = department;
        this.inDepartmentTime = inDepartmentTime;
        this.outDepartmentTime = outDepartmentTime;
        this.totalPay = totalPay;
        this.prenatalCarePay = prenatalCarePay;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }



    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getPrenatalCarePay() {
        return prenatalCarePay;
    }

    public void setPrenatalCarePay(String prenatalCarePay) {
        this.prenatalCarePay = prenatalCarePay;
    }

    public String getInDepartmentTime() {
        return inDepartmentTime;
    }

    public void setInDepartmentTime(String inDepartmentTime) {
        this.inDepartmentTime = inDepartmentTime;
    }

    public String getOutDepartmentTime() {
        return outDepartmentTime;
    }

    public void setOutDepartmentTime(String outDepartmentTime) {
        this.outDepartmentTime = outDepartmentTime;
    }
}
