/*
 * Holds one examination report: it adds a diagnosis text, a description text and a raw Map of
 * examined items to what it inherits from Report, all read and written through plain accessors.
 */
package com.fenbetor.signfamily.entity;

import java.util.Map;

public class ExaminationReport extends Report{
	private String clinicDiagnosis;//诊断
	private String description;//描述
	/**
	 * Raw Map with no key or value types, so readers must cast what they take out of it.
	 */
	private Map examItem;//检查部位

	public String getClinicDiagnosis() {
		return clinicDiagnosis;
	}

	public void setClinicDiagnosis(String clinicDiagnosis) {
		this.clinicDiagnosis = clinicDiagnosis;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map getExamItem() {
		return examItem;
	}

	public void setExamItem(Map examItem) {
		this.examItem = examItem;
	}

}
