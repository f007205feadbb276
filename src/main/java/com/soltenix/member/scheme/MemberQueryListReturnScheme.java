/*
 * Extends the common return base with a list of Member elements; setElement stores the caller's
 * list reference, so getElement returns that same list, not a copy.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.member.entity.Member;

import java.util.List;

/**
 *<p>描述：会员列表返回类型</p>
 */
public class MemberQueryListReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L;
	private List<Member> element;
	
	public List<Member> getElement() {
		return element;
	}
	public void setElement(List<Member> element) {
		this.element = element;
	}
	
	
}
