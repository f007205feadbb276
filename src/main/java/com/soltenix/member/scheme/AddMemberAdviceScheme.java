/*
 * Holds six String values on top of what CoreBaseScheme provides: the advice text plus the
 * member's id, name, nick name, mobile and head. Each accessor only reads or writes its field, so
 * nothing checks that memberAdvice is non-empty.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class AddMemberAdviceScheme extends CoreBaseScheme {

	private static final long serialVersionUID = -1001095543108977723L;
	/**
	 * Free text with no length limit set in this class.
	 */
	private String memberAdvice;
	private String memberHead;
	private String memberId;
	private String memberMobile;
	private String memberName;
	private String nickName;
	
	
	public String getMemberAdvice() {
		return memberAdvice;
	}
	public String getMemberHead() {
		return memberHead;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberMobile() {
		return memberMobile;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getNickName() {
		return nickName;
	}
	public void setMemberAdvice(String memberAdvice) {
		this.memberAdvice = memberAdvice;
	}
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
}
