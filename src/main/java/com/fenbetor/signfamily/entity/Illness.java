/*
 * Holds one condition entry as two strings, the condition text and its time, with plain accessors.
 */
package com.fenbetor.signfamily.entity;

/**
 * 患者的病况实例类
 */
public class Illness {

    private String JBMC;// 病况
    private String JBSJ;// 时间

    public String getJBSJ() {
		return JBSJ;
	}

	public void setJBSJ(String jBSJ) {
		JBSJ = jBSJ;
	}

	public String getJBMC() {
		return JBMC;
	}

	public void setJBMC(String jBMC) {
		JBMC = jBMC;
	}

}
