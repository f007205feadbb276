/*
 * Extends CoreBaseRetrunScheme with a single PublicInvitation held in element.
 */
package com.soltenix.invitation.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.invitation.entity.PublicInvitation;

/**
 * 返回公共事项
 *
 */
public class PublicInvitationDetailReturnScheme extends CoreBaseRetrunScheme {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setElement is called; the setter stores the given reference as is.
	 */
	private PublicInvitation element;

	public PublicInvitation getElement() {
		return element;
	}

	public void setElement(PublicInvitation element) {
		this.element = element;
	}
	
}
