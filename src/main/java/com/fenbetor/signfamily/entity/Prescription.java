/*
 * Holds one prescription record: hospital, department, doctor, registration type, diagnosis and
 * date as strings, plus the medicine lines. Nothing is parsed or checked here. The getters return
 * the stored objects, so a caller editing the returned list changes this record.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;
import java.util.Map;

public class Prescription {
    /**
     * The accessors get_id and set_id keep the underscore in the bean property name.
     */
    private String _id;
    private String hospName;/*医院*/
    private String deptName;/*科室*/
    private String doctorName;/*医生*/
    private String regTypeName;/*挂号类别*/
    private String icdName;/*诊断*/
    /**
     * This is stored as a plain eight-digit string. Any formatting or comparison happens outside
     * this class.
     */
    private String prescriptionDate;/*处方日期 yyyyMMdd*/
    /**
     * Each line is a raw Map, so readers look fields up by key and cast the values.
     */
    private List<Map> medicineList;/*药品明细*/

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getRegTypeName() {
        return regTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        this.regTypeName = regTypeName;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public List<Map> getMedicineList() {
        return medicineList;
    }

    public void setMedicineList(List<Map> medicineList) {
        this.medicineList = medicineList;
    }
}
