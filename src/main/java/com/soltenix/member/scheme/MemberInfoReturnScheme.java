/*
 * Extends the common return base with one TerminalMember element holding a member's details;
 * element stays null until setElement is called.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.member.entity.TerminalMember;

/**
 *<p>描述：会员详细信息</p>
 */
public class MemberInfoReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L;
	private TerminalMember element;
	public TerminalMember getElement() {
		return element;
	}
	public void setElement(TerminalMember element) {
		this.element = element;
	}
}
