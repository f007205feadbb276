/*
 * Return scheme that adds one AgentElement to the fields inherited from CoreBaseRetrunScheme; the
 * element stays null until set.
 */
package com.soltenix.app.message.view;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;

public class SingleReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L ;
	
	private AgentElement element ;

	public AgentElement getElement() {
		return element;
	}

	public void setElement(AgentElement element) {
		this.element = element;
	}
}
