/*
 * Request payload for posting a message on a feeling: which feeling, which member, the text, and
 * the isfloor flag. All four are Strings left null until set. isfloor is a text flag rather than a
 * boolean, so callers pass its exact string value.
 */
package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 心情留言: isfloor is "Y" when the writer is the feeling's author.
 */
public class CreatFeelingMessageScheme extends CoreBaseScheme {

	private static final long serialVersionUID = 1L;
	/** 心情id */
	private String feelingId;
	/** 是否楼主 */
	private String isfloor;
	/** 留言用户id */
	private String memberId;
	/** 留言内容 */
	private String messageContent;

	public String getFeelingId() {
		return feelingId;
	}
	/**
	 * There is no default: an unset flag comes back null, not as a negative value.
	 */
	public String getIsfloor() {
		return isfloor;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMessageContent() {
		return messageContent;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public void setIsfloor(String isfloor) {
		this.isfloor = isfloor;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
}
