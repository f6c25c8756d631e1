/*
 * Serializable bean for one blood pressure reading, with ten String fields and an int isDel.
 * Readings such as sbp, dbp and rate are kept as text, not numbers, so any arithmetic on them must
 * parse them first.
 */
package com.fenbetor.signfamily.entity;

import java.io.Serializable;

public class BloodPressureRecord implements Serializable {
  /**
   * _id and pressureId are separate identifiers, each with its own accessor pair; nothing here
   * keeps them in step.
   */
  private String _id;
  private String pressureId;
  private String dbp;
  /**
   * An int that is 0 on a new instance; what other values mean is not defined in this class.
   */
  private int isDel;
  private String measureDate;
  private String origin;
  private String rate;
  private String sbp;
  private String unite;
  private String uplodDate;
  private String userId;

  public String get_id() {
    return _id;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public String getDbp() {
    return dbp;
  }

  public void setDbp(String dbp) {
    this.dbp = dbp;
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

  public String getOrigin() {
    return origin;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public String getPressureId() {
    return pressureId;
  }

  public void setPressureId(String pressureId) {
    this.pressureId = pressureId;
  }

  public String getRate() {
    return rate;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public String getSbp() {
    return sbp;
  }

  public void setSbp(String sbp) {
    this.sbp = sbp;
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
