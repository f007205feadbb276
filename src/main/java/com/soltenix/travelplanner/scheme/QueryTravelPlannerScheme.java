/*
 * Query input carrying a planner name and a coordinate pair on top of CoreQueryScheme.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

public class QueryTravelPlannerScheme extends CoreQueryScheme {

	private static final long serialVersionUID = 1L;
	private String plannerName;
	/**
	 * Doubles default to 0.0, so an unset latitude or longitude cannot be told apart from a real
	 * zero coordinate.
	 */
	private double latitude;
	private double longitude;
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getPlannerName() {
		return plannerName;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setPlannerName(String plannerName) {
		this.plannerName = plannerName;
	}
	
}
