package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

/**
 * 心情留言查询: a page of the messages on one feeling.
 */
public class QueryFeelingMessageScheme extends CoreQueryScheme {

	private static final long serialVersionUID = 1L;
	/** 心情id */
	private String feelingId;

	public String getFeelingId() {
		return feelingId;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
}
