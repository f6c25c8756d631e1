/*
 * Holds one record as a set of named String values, each with a plain getter and setter, plus a
 * toString that prints the values. No field is validated, converted or defaulted, so every value
 * starts as null and keeps whatever text a caller last set, including empty strings.
 */
package com.fenbetor.signfamily.entity.prenatalcare;

/**
 * Mutable with no synchronization, so an instance filled on one thread and read on another needs
 * outside coordination.
 */
public class PrenatalCareRecord {
	
	/**
	 * Every field is stored as raw text, so any parsing into dates, numbers or other types falls
	 * to the caller.
	 */
	private String YUNCI;

	private String TBYZ;

	private String TBYZTS;

	private String YCQ;

	private String JCRQ;

	private String JCDW;

	private String JCDWNA;

	private String TJJCXY;

	private String TJXY;

	private String TJSG;

	private String TJTZ;

	private String TJTZZS;

	private String YQTZ;

	private String CKJCGG;

	private String CKJCFW;

	private String TD;

	private String XL;

	private String CKJCTW;

	private String CKTXL;

	private String CJGJJJ;

	private String CJGJ;

	private String CJDCWJ;

	private String CJZGJJ;
	
	private String HYSJ;

    /**
     * Each setter stores the reference exactly as given, with no trimming, null check or format
     * check, and a later call simply overwrites the earlier value.
     */
    public void setYUNCI(String value) {
	this.YUNCI = value;
    }

    /**
     * Each getter returns the stored value unchanged, or null if its setter was never called.
     */
    public String getYUNCI() {
	return this.YUNCI;
    }

    public void setTBYZ(String value) {
	this.TBYZ = value;
    }

    public String getTBYZ() {
	return this.TBYZ;
    }

    public void setTBYZTS(String value) {
	this.TBYZTS = value;
    }

    public String getTBYZTS() {
	return this.TBYZTS;
    }

    public void setYCQ(String value) {
	this.YCQ = value;
    }

    public String getYCQ() {
	return this.YCQ;
    }

    public void setJCRQ(String value) {
	this.JCRQ = value;
    }

    public String getJCRQ() {
	return this.JCRQ;
    }

    public void setJCDW(String value) {
	this.JCDW = value;
    }

    public String getJCDW() {
	return this.JCDW;
    }

    public void setJCDWNA(String value) {
	this.JCDWNA = value;
    }

    public String getJCDWNA() {
	return this.JCDWNA;
    }

    public void setTJJCXY(String value) {
	this.TJJCXY = value;
    }

    public String getTJJCXY() {
	return this.TJJCXY;
    }

    public void setTJXY(String value) {
	this.TJXY = value;
    }

    public String getTJXY() {
	return this.TJXY;
    }

    public void setTJSG(String value) {
	this.TJSG = value;
    }

    public String getTJSG() {
	return this.TJSG;
    }

    public void setTJTZ(String value) {
	this.TJTZ = value;
    }

    public String getTJTZ() {
	return this.TJTZ;
    }

    public void setTJTZZS(String value) {
	this.TJTZZS = value;
    }

    public String getTJTZZS() {
	return this.TJTZZS;
    }

    public void setYQTZ(String value) {
	this.YQTZ = value;
    }

    public String getYQTZ() {
	return this.YQTZ;
    }

    public void setCKJCGG(String value) {
	this.CKJCGG = value;
    }

    public String getCKJCGG() {
	return this.CKJCGG;
    }

    public void setCKJCFW(String value) {
	this.CKJCFW = value;
    }

    public String getCKJCFW() {
	return this.CKJCFW;
    }

    public void setTD(String value) {
	this.TD = value;
    }

    public String getTD() {
	return this.TD;
    }

    public void setXL(String value) {
	this.XL = value;
    }

    public String getXL() {
	return this.XL;
    }

    public void setCKJCTW(String value) {
	this.CKJCTW = value;
    }

    public String getCKJCTW() {
	return this.CKJCTW;
    }

    public void setCKTXL(String value) {
	this.CKTXL = value;
    }

    public String getCKTXL() {
	return this.CKTXL;
    }

    public void setCJGJJJ(String value) {
	this.CJGJJJ = value;
    }

    public String getCJGJJJ() {
	return this.CJGJJJ;
    }

    public void setCJGJ(String value) {
	this.CJGJ = value;
    }

    public String getCJGJ() {
	return this.CJGJ;
    }

    public void setCJDCWJ(String value) {
	this.CJDCWJ = value;
    }

    public String getCJDCWJ() {
	return this.CJDCWJ;
    }

    public void setCJZGJJ(String value) {
	this.CJZGJJ = value;
    }

    public String getCJZGJJ() {
	return this.CJZGJJ;
    }

	/**
	 * HYSJ's accessor pair works like the others, storing and returning the value unchanged,
	 * though it sits after the other fields and its parameter is named after the field.
	 */
	public String getHYSJ() {
		return HYSJ;
	}

	public void setHYSJ(String HYSJ) {
		this.HYSJ = HYSJ;
	}

	/**
	 * Writes each listed field as NAME='value' separated by commas inside braces.
	 */
	@Override
	public String toString() {
		// String concatenation turns a null field into the text null, so an unset YCQ appears as
		// YCQ='null' and cannot be told apart from the literal string "null".
		return "PrenatalCareRecord{" +
				"YUNCI='" + YUNCI + '\'' +
				", TBYZ='" + TBYZ + '\'' +
				", TBYZTS='" + TBYZTS + '\'' +
				", YCQ='" + YCQ + '\'' +
				", JCRQ='" + JCRQ + '\'' +
				", JCDW='" + JCDW + '\'' +
				", JCDWNA='" + JCDWNA + '\'' +
				", TJJCXY='" + TJJCXY + '\'' +
				", TJXY='" + TJXY + '\'' +
				", TJSG='" + TJSG + '\'' +
				", TJTZ='" + TJTZ + '\'' +
				", TJTZZS='" + TJTZZS + '\'' +
				", YQTZ='" + YQTZ + '\'' +
				", CKJCGG='" + CKJCGG + '\'' +
				", CKJCFW='" + CKJCFW + '\'' +
				", TD='" + TD + '\'' +
				", XL='" + XL + '\'' +
				", CKJCTW='" + CKJCTW + '\'' +
				", CKTXL='" + CKTXL + '\'' +
				", CJGJJJ='" + CJGJJJ + '\'' +
				", CJGJ='" + CJGJ + '\'' +
				", CJDCWJ='" + CJDCWJ + '\'' +
				", CJZGJJ='" + CJZGJJ + '\'' +
				'}';
	}
}
