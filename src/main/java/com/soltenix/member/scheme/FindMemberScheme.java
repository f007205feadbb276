/*
 * Holds the filters for a member search as a Serializable bean: keywords, location code, member
 * id, member phone, sex, a phone and a service provider id, plus a page number and size. Each
 * accessor reads or writes its field directly, with no defaults or validation, so any filter the
 * caller leaves unset stays null.
 */
package com.soltenix.member.scheme;

import java.io.Serializable;

/**
 * 查询会员实体
 */
public class FindMemberScheme implements Serializable {
	/**
	 * The explicit serialVersionUID keeps previously serialized instances readable as long as this
	 * value is left unchanged.
	 */
	private static final long serialVersionUID = 2279523110094199425L;
	/** 查询关键字 */
	private String keywords;
	/** 目的地代码 */
	private String locationCode;
	/** 会员编码 */
	private String memberId;
	/** 邀请人全球通编码 */
	private String memberPhone;
	/** 个人性别 */
	private String memberSex;
	/** 当前页码 */
	private Integer pageNum;
	/** 每页显示条数 */
	private Integer pageSize;
	/** 邀请人手机号码 */
	private String phone;
	/** 邀请人编码 */
	private String serviceProviderId;
	
	public String getKeywords() {
		return keywords;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberPhone() {
		return memberPhone;
	}
	public String getMemberSex() {
		return memberSex;
	}
	public Integer getPageNum() {
		return pageNum;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public String getPhone() {
		return phone;
	}
	public String getServiceProviderId() {
		return serviceProviderId;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}
	/**
	 * A caller that never sets pageNum or pageSize passes null, not zero.
	 */
	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setServiceProviderId(String serviceProviderId) {
		this.serviceProviderId = serviceProviderId;
	}
	
}
