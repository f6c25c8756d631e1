package com.fenbetor.signfamily.entity;

import java.io.Serializable;

/**
 * A vaccination clinic that takes bookings: its department number and short name, the same
 * deptNum / deptSname pair that BabyBespeak carries.
 */
public class BabyHospital implements Serializable {
  private String deptNum;
  private String deptSname;

  public String getDeptNum() {
    return deptNum;
  }

  public void setDeptNum(String deptNum) {
    this.deptNum = deptNum;
  }

  public String getDeptSname() {
    return deptSname;
  }

  public void setDeptSname(String deptSname) {
    this.deptSname = deptSname;
  }
}
