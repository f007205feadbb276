package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.feeling.entity.FeelingMessage;

import java.util.List;

/**
 * 心情留言列表返回: a page of FeelingMessage rows. It stays null until set.
 */
public class QueryFeelingMessageResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;
	private List<FeelingMessage> element;

	public List<FeelingMessage> getElement() {
		return element;
	}
	public void setElement(List<FeelingMessage> element) {
		this.element = element;
	}
}
