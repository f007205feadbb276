package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.feeling.entity.FeelingMaster;

import java.util.List;

/**
 * 心情列表返回: a page of FeelingMaster rows. It stays null until set.
 */
public class QueryFeelingResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;
	private List<FeelingMaster> element;

	public List<FeelingMaster> getElement() {
		return element;
	}
	public void setElement(List<FeelingMaster> element) {
		this.element = element;
	}
}
