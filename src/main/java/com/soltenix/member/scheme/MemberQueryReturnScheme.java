/*
 * Extends the common return base with a single Member element for one query result, null until
 * setElement supplies one.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.member.entity.Member;

/**
 *<p>描述：会员查询返回类型</p>
 */
public class MemberQueryReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L;

	private Member element;

	public Member getElement() {
		return element;
	}

	public void setElement(Member element) {
		this.element = element;
	}

	
	
}
