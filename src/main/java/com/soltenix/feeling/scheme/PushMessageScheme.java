package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 个推透传消息: a new message on a feeling, by a member.
 */
public class PushMessageScheme extends CoreBaseScheme {

	private static final long serialVersionUID = 1L;
	/** 心情id */
	private String feelingId;
	/** 留言用户id */
	private String memberId;

	public String getFeelingId() {
		return feelingId;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
