/*
 * Extends the common return base with a list of MemberServiceProvider elements; setElement keeps
 * the given list reference, so later changes to that list show through getElement.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.member.entity.MemberServiceProvider;

import java.util.List;

/**
 *<p>描述：会员服务(导游)返回类型</p>
 */
public class MemberServiceQueryReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L;
	
	private List<MemberServiceProvider> element;

	public List<MemberServiceProvider> getElement() {
		return element;
	}

	public void setElement(List<MemberServiceProvider> element) {
		this.element = element;
	}

	
	
	

}
