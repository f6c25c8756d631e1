/*
 * Adds to Report one raw List of observations, stored and returned as the same object.
 */
package com.fenbetor.signfamily.entity;

import java.util.List;

public class ObservationReport extends Report {
	private List observation;

	public List getObservation() {
		return observation;
	}

	public void setObservation(List observation) {
		this.observation = observation;
	}
	
}
