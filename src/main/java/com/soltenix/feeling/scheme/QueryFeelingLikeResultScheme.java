package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.feeling.entity.FeelingMasterLike;

import java.util.List;

/**
 * 心情列表返回, with the asking member's like status on each row. It stays null until set.
 */
public class QueryFeelingLikeResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;
	private List<FeelingMasterLike> element;

	public List<FeelingMasterLike> getElement() {
		return element;
	}
	public void setElement(List<FeelingMasterLike> element) {
		this.element = element;
	}
}
