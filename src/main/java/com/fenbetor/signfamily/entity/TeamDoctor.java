/*
 * Holds one team doctor as plain string fields with getters and setters and no other logic.
 * Nothing here checks, trims or converts a value, so each getter returns exactly what was last
 * set, or null.
 */
package com.fenbetor.signfamily.entity;

public class TeamDoctor {
    /**
     * Kept next to jwDoctorId as a separate value; the class never links the two or requires
     * either to be set.
     */
    private String _id;
    private String jwDoctorId;
    private String name;/*姓名*/
    /**
     * Sex is a free string; the class does not restrict it to a fixed set of codes.
     */
    private String sex;/*性别*/
    private String jobTitle;/*职称*/
    private String department;/*科室*/
    private String hospitalName;/*医院*/
    private String introduce;/*简介*/

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getJwDoctorId() {
        return jwDoctorId;
    }

    public void setJwDoctorId(String jwDoctorId) {
        this.jwDoctorId = jwDoctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
