/*
 * Holds six String values: a member's id and name, and a friend's id, nick name, account and head.
 * Unlike the other schemes here, it implements Serializable directly rather than extending
 * CoreBaseScheme.
 */
package com.soltenix.member.scheme;

import java.io.Serializable;

public class AddFriendScheme implements Serializable{
	
	private static final long serialVersionUID = -1485265792633763887L;
	
	private String memberId;
	private String memberName;
	private String friendId;
	private String friendNickName;
	private String friendAccount;
	private String friendHead;
	
	public String getFriendAccount() {
		return friendAccount;
	}
	public String getFriendHead() {
		return friendHead;
	}
	public String getFriendId() {
		return friendId;
	}
	public String getFriendNickName() {
		return friendNickName;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setFriendAccount(String friendAccount) {
		this.friendAccount = friendAccount;
	}
	public void setFriendHead(String friendHead) {
		this.friendHead = friendHead;
	}
	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
	public void setFriendNickName(String friendNickName) {
		this.friendNickName = friendNickName;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	/**
	 * Lists every field in declaration order. A new field must be added here by hand to appear in
	 * the output, and null fields print as the text null.
	 */
	@Override
	public String toString() {
		return "AddFriendScheme [memberId=" + memberId + ", memberName="
				+ memberName + ", friendId=" + friendId + ", friendNickName="
				+ friendNickName + ", friendAccount=" + friendAccount
				+ ", friendHead=" + friendHead + "]";
	}
	

	
	
}
