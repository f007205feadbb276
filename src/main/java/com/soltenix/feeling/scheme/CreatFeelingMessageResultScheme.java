/*
 * Response wrapper holding the single FeelingMessage that a create-message call returns; element
 * stays null until set.
 */
package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.feeling.entity.FeelingMessage;

/**
 * 心情留言返回: the message as stored.
 */
public class CreatFeelingMessageResultScheme extends CoreBaseRetrunScheme {

	private static final long serialVersionUID = 1L;
	private FeelingMessage element;

	public FeelingMessage getElement() {
		return element;
	}
	public void setElement(FeelingMessage element) {
		this.element = element;
	}
}
