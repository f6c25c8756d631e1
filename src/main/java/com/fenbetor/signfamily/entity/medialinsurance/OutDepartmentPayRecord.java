/*
 * Holds one record as five String values, passed together to the only constructor and each
 * replaceable through its setter.
 */
package com.fenbetor.signfamily.entity.medialinsurance;

/**
 * 门诊就诊缴费记录
 */

public class OutDepartmentPayRecord {
    private String hospital;

    private String department;

    private String seeDoctorTime;

    /**
     * Amounts are stored as text with no parsing, so an empty or non-numeric value is accepted
     * here and only fails where a caller converts it.
     */
    private String totalPay;

    private String prenatalCarePay;

    /**
     * All five parameters are String, so swapped arguments still compile; callers must keep the
     * order hospital, department, seeDoctorTime, totalPay, prenatalCarePay.
     */
    public OutDepartmentPayRecord(String hospital, String department, String seeDoctorTime, String totalPay, String prenatalCarePay) {
        this.hospital = hospital;
        this.department = department;
        this.seeDoctorTime = seeDoctorTime;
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

    public String getSeeDoctorTime() {
        return seeDoctorTime;
    }

    public void setSeeDoctorTime(String seeDoctorTime) {
        this.seeDoctorTime = seeDoctorTime;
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
}
