/*
 * Adds travel-plan filters to the query base it extends: member id, phone and sex, destination,
 * departure date, price range, read flag, receiving store id and a type selector. Every value is a
 * String, including the coded ones, so the price range is held as text such as "2" rather than the
 * number 2.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

/**
 * 查询旅游计划
 */
public class FindTravelplanScheme extends CoreQueryScheme {
	private static final long serialVersionUID = -401588243716918531L;
	/**会员Id*/
	 private String memberId;
	 /**会员电话*/
	 private String memberPhone;
	 /**会员性别（0：女；1：男）*/
	 private String memberSex;
	 /**目的地*/
	 private String destination;
	 /**出行时间*/
	 private String departDate;
	 /**价位（1:5000以下；2:5000-8000；3:8000-12000；4:12000以上*/
	 private String rangePrice;
	 /**是否已读（0：否；1:是）*/
	 private String isRead;
	 /**接收旅游计划的门店ID*/
	 private String storeId;
	 /**0.我发布的；1.我已解决的；2.发给我的*/
	 private String type;
	/**
	 * departDate is a String that is never parsed here, so its format is whatever the caller
	 * supplies.
	 */
	public String getDepartDate() {
		return departDate;
	}
	public String getDestination() {
		return destination;
	}
	public String getIsRead() {
		return isRead;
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
	public String getRangePrice() {
		return rangePrice;
	}

	public String getStoreId() {
		return storeId;
	}
	public String getType() {
		return type;
	}
	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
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
	public void setRangePrice(String rangePrice) {
		this.rangePrice = rangePrice;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	/**
	 * No check limits type to the three documented codes; any other String, or null, is stored as
	 * given.
	 */
	public void setType(String type) {
		this.type = type;
	}

	 
	
	
}
