/*
 * Gathers filter values for a list query on top of what CoreQueryScheme supplies: status, planner
 * id and complainant type, the same three kinds of field a PlannerComplaintScheme record holds.
 * Each is a String that stays null until its setter is called.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

public class QueryTravelPlannerCommentScheme extends CoreQueryScheme {

	private static final long serialVersionUID = -228904981394238637L;
	private String currentStatus;
	private String plannerId;
	private String complainantType;
	public String getComplainantType() {
		return complainantType;
	}
	public String getCurrentStatus() {
		return currentStatus;
	}
	public String getPlannerId() {
		return plannerId;
	}
	public void setComplainantType(String complainantType) {
		this.complainantType = complainantType;
	}
	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}
	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}
}
