/*
 * Result wrapper that returns a single Planner in element, on top of the base result fields;
 * element stays null until setElement is called.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.travelplanner.entity.Planner;

public class TravelPlannerDetailResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;
	private Planner element;
	public Planner getElement() {
		return element;
	}
	public void setElement(Planner element) {
		this.element = element;
	}
}
