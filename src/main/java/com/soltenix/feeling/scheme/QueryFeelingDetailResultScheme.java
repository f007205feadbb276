/*
 * Response wrapper carrying one FeelingMasterLike for a detail query, unlike the list results that
 * hold a List; element is null until set.
 */
package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.feeling.entity.FeelingMasterLike;

/**
 * 心情详情返回: one feeling with the asking member's like status.
 */
public class QueryFeelingDetailResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;
	private FeelingMasterLike element;

	public FeelingMasterLike getElement() {
		return element;
	}
	public void setElement(FeelingMasterLike element) {
		this.element = element;
	}
}
