/*
 * Holds one prepaid card record as six plain strings, covering hospital, card number, ID number,
 * name and balance, with accessors and no checks.
 */
package com.fenbetor.signfamily.entity;

public class PrepaidGold {

	private String XINGB;

	private String JGMC; // 就诊医院

	private String ICKH; // 卡号

	private String SFZH; // 身份证号码

	private String XINGM; // 姓名

	/**
	 * Balance is text, so parse it before comparing or summing it; in string order "9.5" sorts
	 * after "10.0".
	 */
	private String ICKYE; // 余额

	public String getICKH() {
		return ICKH;
	}

	public void setICKH(String iCKH) {
		ICKH = iCKH;
	}

	public String getICKYE() {
		return ICKYE;
	}

	public void setICKYE(String iCKYE) {
		ICKYE = iCKYE;
	}

	public String getJGMC() {
		return JGMC;
	}

	public void setJGMC(String jGMC) {
		JGMC = jGMC;
	}

	public String getSFZH() {
		return SFZH;
	}

	public void setSFZH(String sFZH) {
		SFZH = sFZH;
	}

	public String getXINGB() {
		return XINGB;
	}

	public void setXINGB(String xINGB) {
		XINGB = xINGB;
	}

	public String getXINGM() {
		return XINGM;
	}

	public void setXINGM(String xINGM) {
		XINGM = xINGM;
	}

}
