/*
 * Result wrapper that returns a list of PlannerComment entities in element, alongside the base
 * result fields.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.travelplanner.entity.PlannerComment;

import java.util.List;

public class TravelPlannerCommentResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;
	private List<PlannerComment> element;
	public List<PlannerComment> getElement() {
		return element;
	}
	/**
	 * Keeps the caller's list reference as given, without copying it.
	 */
	public void setElement(List<PlannerComment> element) {
		this.element = element;
	}
	

}
