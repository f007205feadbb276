/*
 * Holds, on top of CoreBaseScheme, a member's age, birthday, extended property, id, mobile, name,
 * status and status name. The accessors only get and set, so any field left unset stays null.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

import java.util.Date;

public class ChageMemberScheme extends CoreBaseScheme {
	
	private static final long serialVersionUID = 2509134054596849967L;
	
	private Integer age;
	/**
	 * A java.util.Date that includes the time; if it is copied into TerminalMember.memberBirthday,
	 * that field's DATE mapping keeps only the day.
	 */
	private Date birthday;
	private String extendProperty;
	private String memberId;
	private String memberMobile;
	private String memberName;
	/**
	 * memberStatus and statusName are separate values matching the two TerminalMember columns, and
	 * setting one does not derive the other.
	 */
	private String memberStatus;
	private String statusName;
	
	
	public Integer getAge() {
		return age;
	}
	public Date getBirthday() {
		return birthday;
	}
	public String getExtendProperty() {
		return extendProperty;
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
	public String getMemberStatus() {
		return memberStatus;
	}
	public String getStatusName() {
		return statusName;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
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
	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	
	
	
}
