/*
 * Carries the criteria for a friend lookup as a Serializable bean: the searching member's id, an
 * optional friend account or friend id, the isBlack flag, and a page number and size. Each
 * accessor reads or writes one field directly, with no defaults or checks.
 */
package com.soltenix.member.scheme;

import java.io.Serializable;

public class FindFriendScheme implements Serializable {
	private static final long serialVersionUID = 1874503335321544671L;
	private String friendAccount;
	private String friendId;
	private String isBlack;	
	private String memberId;
	/**
	 * Paging values are boxed Integers, so an unset page number or size stays null rather than
	 * zero.
	 */
	private Integer pageNum;
	private Integer pageSize;
	
	
	public String getFriendAccount() {
		return friendAccount;
	}
	public String getFriendId() {
		return friendId;
	}
	public String getIsBlack() {
		return isBlack;
	}
	public String getMemberId() {
		return memberId;
	}
	public Integer getPageNum() {
		return pageNum;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setFriendAccount(String friendAccount) {
		this.friendAccount = friendAccount;
	}
	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
	public void setIsBlack(String isBlack) {
		this.isBlack = isBlack;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	


}
