/*
 * Query input that narrows a lookup to one planner by id, added to the CoreQueryScheme fields; the
 * id stays null until it is set.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

public class QueryTravelPlannerComplaintScheme extends CoreQueryScheme {

	private static final long serialVersionUID = -228904981394238637L;
	private String plannerId;

	public String getPlannerId() {
		return plannerId;
	}

	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}
}
