/*
 * Request payload for unlocking a feeling. It carries the feeling's id and public content, the
 * unlocking member's id, name and avatar, and the author's id and avatar. It is a plain bean whose
 * String fields stay null until their setters run. The lock question and answer are not part of
 * it, so only the public content travels with the unlock.
 */
package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 解锁心情: the feeling, its author (presenter) and the member who answered the lock question.
 */
public class CreatFeelingLockScheme extends CoreBaseScheme {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	/** 公开的内容 */
	private String feelingContent;
	/** 心情id */
	private String feelingId;
	/** 解锁用户头像 */
	private String memberHead;
	/** 解锁用户id */
	private String memberId;
	/** 解锁用户名字 */
	private String memberName;
	/** 心情作者头像 */
	private String presenterHead;
	/** 心情作者id */
	private String presenterId;

	public String getFeelingContent() {
		return feelingContent;
	}
	public String getFeelingId() {
		return feelingId;
	}
	public String getMemberHead() {
		return memberHead;
	}
	/**
	 * memberId is the member who unlocked the feeling; presenterId is the author. Swapping them
	 * inverts who unlocked whose feeling.
	 */
	public String getMemberId() {
		return memberId;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getPresenterHead() {
		return presenterHead;
	}
	public String getPresenterId() {
		return presenterId;
	}
	public void setFeelingContent(String feelingContent) {
		this.feelingContent = feelingContent;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setPresenterHead(String presenterHead) {
		this.presenterHead = presenterHead;
	}
	public void setPresenterId(String presenterId) {
		this.presenterId = presenterId;
	}
}
