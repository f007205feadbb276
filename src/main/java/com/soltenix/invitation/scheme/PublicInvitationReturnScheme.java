/*
 * Extends CoreBaseRetrunScheme with a list of PublicInvitation values held in element.
 */
package com.soltenix.invitation.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.invitation.entity.PublicInvitation;

import java.util.List;

/**
 * 返回公共事项
 *
 */
public class PublicInvitationReturnScheme extends CoreBaseRetrunScheme {
	private static final long serialVersionUID = 1L;
	private List<PublicInvitation> element;

	public List<PublicInvitation> getElement() {
		return element;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show through
	 * getElement; null is stored as given.
	 */
	public void setElement(List<PublicInvitation> element) {
		this.element = element;
	}

}
