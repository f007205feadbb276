/*
 * A member-module return type that adds no fields to its base.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;

/**
 *<p>描述：会员基础返回类型</p>
 */
public class MemberBaseReturnScheme extends CoreBaseRetrunScheme {
	
	private static final long serialVersionUID = 1L;
}
