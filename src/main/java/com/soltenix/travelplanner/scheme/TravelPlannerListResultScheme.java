/*
 * Result wrapper that returns a list of Planner entities in element; the setter keeps the caller's
 * list reference rather than a copy.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.travelplanner.entity.Planner;

import java.util.List;

public class TravelPlannerListResultScheme extends CoreBaseRetrunScheme {
	private static final long serialVersionUID = 1L;
	private List<Planner> element;
	public List<Planner> getElement() {
		return element;
	}

	public void setElement(List<Planner> element) {
		this.element = element;
	}
	
}
