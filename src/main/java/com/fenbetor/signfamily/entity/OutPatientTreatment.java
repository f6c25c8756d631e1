/*
 * Extends Treatment with outpatient details: registration and doctor data as raw Maps, a diagnosis
 * List, and the dispensing date and prescribing department as strings.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;
import java.util.Map;

public class OutPatientTreatment extends Treatment{
	private Map reg;
	private Map doctor;
	private String treatTime;//医嘱发药日期
	private String dept;//出具处方科室名称
	/**
	 * Raw List whose element type is set by whatever fills it, so readers must cast.
	 */
	private List diagnosis;//诊断(门诊挂号使用此字段)

	public List getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(List diagnosis) {
		this.diagnosis = diagnosis;
	}

	public Map getReg() {
		return reg;
	}

	public void setReg(Map reg) {
		this.reg = reg;
	}

	public Map getDoctor() {
		return doctor;
	}

	public void setDoctor(Map doctor) {
		this.doctor = doctor;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getTreatTime() {
		return treatTime;
	}

	public void setTreatTime(String treatTime) {
		this.treatTime = treatTime;
	}

}
