/*
 * Serializable pair of two String values, yybh and sjd, with plain accessors and no logic.
 */
package com.fenbetor.signfamily.entity;

import java.io.Serializable;

public class BabyTime implements Serializable{
  private String yybh;
  private String sjd;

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
}
