/*
 * Adds nothing to CoreBaseRetrunScheme beyond a fixed serialization version id.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;

public class TravelPlannerBaseResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;

}
