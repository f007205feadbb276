/*
 * Extends the common return base with a list of Travelplan elements for a list result; the list is
 * kept by reference, not copied, and starts as null.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.member.entity.Travelplan;

import java.util.List;

/**
 *<p>描述：旅游计划列表返回类型</p>
 */
public class TravelplanListReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L;
	
	private List<Travelplan> element;

	public List<Travelplan> getElement() {
		return element;
	}

	public void setElement(List<Travelplan> element) {
		this.element = element;
	}

	
}
