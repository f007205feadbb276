package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

/**
 * 心情查询: a page of feelings, or one feeling by feelingId. memberId is the asking member (for
 * the like status) or, for a member's page, the author; isLock "N" leaves out locked ones.
 */
public class QueryFeelingScheme extends CoreQueryScheme {

	private static final long serialVersionUID = 1L;
	/** 心情id */
	private String feelingId;
	/** 是否上锁 */
	private String isLock;
	/** 用户id */
	private String memberId;

	public String getFeelingId() {
		return feelingId;
	}
	public String getIsLock() {
		return isLock;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
