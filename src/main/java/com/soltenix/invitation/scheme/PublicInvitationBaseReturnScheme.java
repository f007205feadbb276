/*
 * Adds nothing to CoreBaseRetrunScheme, so instances carry only what they inherit.
 */
package com.soltenix.invitation.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;

/**
 * 公共事项
 *
 */
public class PublicInvitationBaseReturnScheme extends CoreBaseRetrunScheme {
	private static final long serialVersionUID = 1L;

}
