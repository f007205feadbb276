/*
 * Holds twelve String values for a travel plan on top of CoreBaseScheme, each matching a
 * Travelplan field of the same name. It has no id, createDate or isRead, so those Travelplan
 * fields are not set from this object. The accessors do no checking.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class CreateMemberTravelplanScheme extends CoreBaseScheme {
	
	private static final long serialVersionUID = -7393663712123195472L;
	private String dataInfo;
	/**
	 * Kept as a String, the same type as Travelplan.departDate, so no date parsing happens between
	 * them and any format passes through.
	 */
	private String departDate;
	private String destination;
	/**
	 * memberAccount, memberHead, memberSex and nickName travel with the plan, matching the
	 * Travelplan columns that store copies of these member details.
	 */
	private String memberAccount;
	private String memberHead;
	private String memberId;
	private String memberSex;
	private String nickName;
	private String note;
	/**
	 * rangePrice is a String, so no numeric range is checked here.
	 */
	private String rangePrice;
	private String storeId;
	private String type;
	
	
	public String getDataInfo() {
		return dataInfo;
	}
	public String getDepartDate() {
		return departDate;
	}
	public String getDestination() {
		return destination;
	}
	public String getMemberAccount() {
		return memberAccount;
	}
	public String getMemberHead() {
		return memberHead;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberSex() {
		return memberSex;
	}
	public String getNickName() {
		return nickName;
	}
	public String getNote() {
		return note;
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
	public void setDataInfo(String dataInfo) {
		this.dataInfo = dataInfo;
	}
	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public void setMemberAccount(String memberAccount) {
		this.memberAccount = memberAccount;
	}
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setRangePrice(String rangePrice) {
		this.rangePrice = rangePrice;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public void setType(String type) {
		this.type = type;
	}

}
