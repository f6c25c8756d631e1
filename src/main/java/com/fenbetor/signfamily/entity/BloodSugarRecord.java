/*
 * Serializable bean for one blood sugar reading. Every value, including measureValue, is a String,
 * and isDel is an int. It follows BloodPressureRecord's layout (_id, a record-specific id, userId,
 * origin, uplodDate, isDel) and adds monitor-time fields.
 */
package com.fenbetor.signfamily.entity;

import java.io.Serializable;

public class BloodSugarRecord implements Serializable {

  private String _id;
  /**
   * Separate from _id; the two ids are set and read independently, and neither is derived from the
   * other.
   */
  private String sugarId;/*血糖记录id*/
  private String measureDate;/*测量日期*/
  private String measureValue;/*血糖值*/
  private String unite;/*血糖值单位*/
  /**
   * monitorTime and monitorTimeCode are stored independently, so setting one leaves the other
   * unchanged.
   */
  private String monitorTime;/*监测时间*/
  private String monitorTimeCode;/*监测时间对应的代码*/
  private String userId;/*用户ID*/

  private String origin;/*来源*/
  private String uplodDate;/*上传日期*/
  /**
   * A primitive int, so it reads 0 until set.
   */
  private int isDel;/*是否已删除*/

  public String getSugarId() {
    return sugarId;
  }

  public void setSugarId(String sugarId) {
    this.sugarId = sugarId;
  }

  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public int getIsDel() {
    return isDel;
  }

  public void setIsDel(int isDel) {
    this.isDel = isDel;
  }

  public String getMeasureDate() {
    return measureDate;
  }

  public void setMeasureDate(String measureDate) {
    this.measureDate = measureDate;
  }

  public String getMeasureValue() {
    return measureValue;
  }

  public void setMeasureValue(String measureValue) {
    this.measureValue = measureValue;
  }

  public String getMonitorTime() {
    return monitorTime;
  }

  public void setMonitorTime(String monitorTime) {
    this.monitorTime = monitorTime;
  }

  public String getMonitorTimeCode() {
    return monitorTimeCode;
  }

  public void setMonitorTimeCode(String monitorTimeCode) {
    this.monitorTimeCode = monitorTimeCode;
  }

  public String getOrigin() {
    return origin;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public String getUnite() {
    return unite;
  }

  public void setUnite(String unite) {
    this.unite = unite;
  }

  public String getUplodDate() {
    return uplodDate;
  }

  public void setUplodDate(String uplodDate) {
    this.uplodDate = uplodDate;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
