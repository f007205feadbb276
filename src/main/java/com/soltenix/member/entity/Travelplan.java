/*
 * Maps one row of tb_travelplan to an object through field-level JPA annotations, keyed by the
 * String id. It has the same twelve fields as CreateMemberTravelplanScheme, plus id, createDate
 * and isRead, which that request type does not carry. The accessors only get and set fields, with
 * no checks.
 */
package com.soltenix.member.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="tb_travelplan")
public class Travelplan implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * TIMESTAMP keeps the date and time of creation; nothing here fills it in, so it stays null
	 * unless it is set before saving.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="create_date")
	private Date createDate;
	@Column(name="data_info")
	@Lob
	private String dataInfo;
	@Column(name="depart_date")
	private String departDate;
	@Column(name="destination")
	private String destination;
	/**
	 * Primary key with no generator, so callers must assign a unique id before persisting.
	 */
	@Id
	@Column(name="id")
	private String id;
	@Column(name="is_read")
	private String isRead;
	@Column(name="member_account")
	private String memberAccount;
	@Column(name="member_head")
	private String memberHead;
	/**
	 * memberId is a plain column, not a JPA relationship to TerminalMember. Member details such as
	 * memberAccount, memberHead and nickName are therefore stored as copies in this row and do not
	 * change when the member row does.
	 */
	@Column(name="member_id")
	private String memberId;
	@Column(name="member_sex")
	private String memberSex;
	@Column(name="nick_name")
	private String nickName;
	@Column(name="note")
	private String note;
	@Column(name="range_price")
	private String rangePrice;
	@Column(name="store_id")
	private String storeId;
	@Column(name="type")
	private String type;
	
	
	public Date getCreateDate() {
		return createDate;
	}
	public String getDataInfo() {
		return dataInfo;
	}
	public String getDepartDate() {
		return departDate;
	}
	public String getDestination() {
		return destination;
	}
	public String getId() {
		return id;
	}
	public String getIsRead() {
		return isRead;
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
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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
	public void setId(String id) {
		this.id = id;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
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
