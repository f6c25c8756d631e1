/*
 * Base type for visit records, extended by OutPatientTreatment and HospitalizedTreatment. It holds
 * the shared id, area and record codes, dates, chief complaint and title as strings, and
 * organization, patient and sec data as raw Maps. Subclasses add their own fields and never
 * override these accessors, so every field here is stored and returned as given.
 */
package com.fenbetor.signfamily.entity;

import java.util.Map;

public class Treatment {
	private String _id;
	private String areaCode;
	private String code;
	/**
	 * Dates are kept as text; nothing here parses them or checks that onSetTime comes before
	 * diagnosisDate.
	 */
	private String diagnosisDate;
	/**
	 * ghh000 and ssnumber also appear on HealthRecord, but the two classes neither share nor copy
	 * them.
	 */
	private String ghh000;
	private String onSetTime;
	private String ssnumber;
	private String symptom;//主诉
	private String title;
	/**
	 * Raw Maps hold untyped contents, so callers cast the values they read. Setters keep the
	 * passed object itself, so later edits to it show through the getters.
	 */
	private Map org;
	private Map patient;
	private Map sec;
	
	public Map getSec() {
		return sec;
	}
	public void setSec(Map sec) {
		this.sec = sec;
	}
	public Map getPatient() {
		return patient;
	}
	public void setPatient(Map patient) {
		this.patient = patient;
	}
	public Map getOrg() {
		return org;
	}
	public void setOrg(Map org) {
		this.org = org;
	}
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDiagnosisDate() {
		return diagnosisDate;
	}
	public void setDiagnosisDate(String diagnosisDate) {
		this.diagnosisDate = diagnosisDate;
	}
	public String getGhh000() {
		return ghh000;
	}
	public void setGhh000(String ghh000) {
		this.ghh000 = ghh000;
	}
	public String getOnSetTime() {
		return onSetTime;
	}
	public void setOnSetTime(String onSetTime) {
		this.onSetTime = onSetTime;
	}
	public String getSsnumber() {
		return ssnumber;
	}
	public void setSsnumber(String ssnumber) {
		this.ssnumber = ssnumber;
	}
	public String getSymptom() {
		return symptom;
	}
	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
