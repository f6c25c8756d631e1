/*
 * Serializable bean for a bespeak entry linked to a child and a department. Every field is a
 * String except bespeakStatus, an int. It does no parsing or checking, so dates and times stay as
 * the text they were set with.
 */
package com.fenbetor.signfamily.entity;

import java.io.Serializable;

public class BabyBespeak implements Serializable {
  private String _id;
  private String patientId;
  private String deptSname;
  private String deptNum;
  private String yyrq;
  private String yybh;
  private String sjd;
  private String etmykh;
  private String childName;
  /**
   * A primitive int, so an instance whose status was never set reads 0 rather than null; what each
   * number means is not defined in this class.
   */
  private int bespeakStatus;
  private String createTime;

  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public String getPatientId() {
    return patientId;
  }

  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }

  public String getDeptSname() {
    return deptSname;
  }

  public void setDeptSname(String deptSname) {
    this.deptSname = deptSname;
  }

  public String getDeptNum() {
    return deptNum;
  }

  public void setDeptNum(String deptNum) {
    this.deptNum = deptNum;
  }

  public String getYyrq() {
    return yyrq;
  }

  public void setYyrq(String yyrq) {
    this.yyrq = yyrq;
  }

  public String getYybh() {
    return yybh;
  }

  public void setYybh(String yybh) {
    this.yybh = yybh;
  }

  public String getSjd() {
    return sjd;
  }

  public void setSjd(String sjd) {
    this.sjd = sjd;
  }

  public String getEtmykh() {
    return etmykh;
  }

  public void setEtmykh(String etmykh) {
    this.etmykh = etmykh;
  }

  public String getChildName() {
    return childName;
  }

  public void setChildName(String childName) {
    this.childName = childName;
  }

  public int getBespeakStatus() {
    return bespeakStatus;
  }

  public void setBespeakStatus(int bespeakStatus) {
    this.bespeakStatus = bespeakStatus;
  }

  public String getCreateTime() {
    return createTime;
  }

  /**
   * The parameter is spelled creatTime but it assigns createTime, so getCreateTime returns what
   * was passed here.
   */
  public void setCreateTime(String creatTime) {
    this.createTime = creatTime;
  }
}
