/*
 * Serializable bean for one child record: seven String fields, each with a plain getter and
 * setter, plus a toString for readable output. Nothing is validated or converted, so values such
 * as childBirthDay stay as whatever text was set.
 */
package com.fenbetor.signfamily.entity;

import java.io.Serializable;

public class Baby implements Serializable {
  private String _id;
  private String childBirthDay;
  private String childName;
  private String childsex;
  private String momName;
  private String userId;
  private String wgEtmykh;

  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public String getChildBirthDay() {
    return childBirthDay;
  }

  public void setChildBirthDay(String childBirthDay) {
    this.childBirthDay = childBirthDay;
  }

  public String getChildName() {
    return childName;
  }

  public void setChildName(String childName) {
    this.childName = childName;
  }

  public String getChildsex() {
    return childsex;
  }

  public void setChildsex(String childsex) {
    this.childsex = childsex;
  }

  public String getMomName() {
    return momName;
  }

  public void setMomName(String momName) {
    this.momName = momName;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getWgEtmykh() {
    return wgEtmykh;
  }

  public void setWgEtmykh(String wgEtmykh) {
    this.wgEtmykh = wgEtmykh;
  }

  @Override
  public String toString() {
    // The output labels _id as childId, so log lines show a different name from the field and its
    // get_id/set_id accessors.
    return "Baby{" +
      "childId='" + _id + '\'' +
      ", childBirthDay='" + childBirthDay + '\'' +
      ", childName='" + childName + '\'' +
      ", childsex='" + childsex + '\'' +
      ", momName='" + momName + '\'' +
      ", userId='" + userId + '\'' +
      ", wgEtmykh='" + wgEtmykh + '\'' +
      '}';
  }
}
