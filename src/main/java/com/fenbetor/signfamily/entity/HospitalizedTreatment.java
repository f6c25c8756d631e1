/*
 * Extends Treatment with inpatient details: admission, residence and discharge data as raw Maps,
 * ward moves and discharge diagnoses as raw Lists, and the admission diagnosis, cause and
 * condition as strings.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;
import java.util.Map;

public class HospitalizedTreatment extends Treatment{
	/**
	 * The Map and List fields are raw types, so readers cast their contents. Setters keep the
	 * caller's object itself, so later changes to it show through the getters.
	 */
	private Map in;
	private List outDiagnosis;
	private List move;
	private Map residence;
	private Map out;
	private String inDiagnosis;
	private String cause;//向院病因
	private String illStatus;//向院时情况


	public Map getIn() {
		return in;
	}


	public void setIn(Map in) {
		this.in = in;
	}


	public List getMove() {
		return move;
	}


	public void setMove(List move) {
		this.move = move;
	}


	public Map getOut() {
		return out;
	}


	public void setOut(Map out) {
		this.out = out;
	}

	public List getOutDiagnosis() {
		return outDiagnosis;
	}

	public void setOutDiagnosis(List outDiagnosis) {
		this.outDiagnosis = outDiagnosis;
	}


	public Map getResidence() {
		return residence;
	}


	public void setResidence(Map residence) {
		this.residence = residence;
	}


	public String getCause() {
		return cause;
	}


	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getIllStatus() {
		return illStatus;
	}


	public void setIllStatus(String illStatus) {
		this.illStatus = illStatus;
	}


	public String getInDiagnosis() {
		return inDiagnosis;
	}


	public void setInDiagnosis(String inDiagnosis) {
		this.inDiagnosis = inDiagnosis;
	}

}
