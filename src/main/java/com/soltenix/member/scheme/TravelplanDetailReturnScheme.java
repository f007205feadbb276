/*
 * Extends the common return base with one Travelplan element for a detail result; the element is
 * held as given and is null until set.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.member.entity.Travelplan;

/**
 *<p>描述：旅游计划详情返回类型</p>
 */
public class TravelplanDetailReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L;
	
	private Travelplan element;

	public Travelplan getElement() {
		return element;
	}

	public void setElement(Travelplan element) {
		this.element = element;
	}

	
}
