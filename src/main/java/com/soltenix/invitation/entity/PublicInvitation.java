/*
 * Maps one row of tb_public_invitation to a JPA entity: a post with copies of its author's
 * account, head, nickname and sex, its dates, two counters, and status and type codes stored next
 * to their display names. The id is a String with no generator, so the caller must assign it
 * before persisting. The same id is the INVITATION_ID value that tb_public_message and
 * tb_public_parter rows carry, and both child lists are loaded through that column. Both lists use
 * CascadeType.ALL, so persisting, merging or removing an invitation does the same to the messages
 * and participants its lists hold.
 */
package com.soltenix.invitation.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 说明：公开的邀请
 */
@Entity
@Table(name="tb_public_invitation")
public class PublicInvitation implements Serializable{

	/**
	 * Held fixed so instances serialized earlier can still be read after compatible field changes;
	 * changing it makes old serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 背景图片*/
	@Column(name="BACKGROUND_IMAGE")
	private String backgroundImage;
	
	/** 创建时间*/
	@Column(name="CREATED_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdTime;
	
	/** 目的地*/
	@Column(name="DESTINATION")
	private String destination;
	
	/** 结束日期*/
	@Column(name="END_DATE")
	@Temporal(TemporalType.DATE)
	private Date endDate;
	
	/** 热度*/
	@Column(name="HOT_NUM")
	private int hotNum;
	
	/** 内容*/
	@Lob
	@Column(name="INVITATION_CONTENT")
	private String invitationContent;
	
	/** 贴子ID*/
	@Id
	@Column(name="INVITATION_ID")
	private String invitationId;
	
	/** 贴子状态*/
	@Column(name="INVITATION_STATUS")
	private String invitationStatus;
	
	/** 贴子标题*/
	@Column(name="INVITATION_TITLE")
	private String invitationTitle;
	
	/** 贴子类型*/
	@Column(name="INVITATION_TYPE")
	private String invitationType;
	
	/** 删除标识*/
	@Column(name="IS_DELETE")
	private String isDelete;
	
	/** 用户账号*/
	@Column(name="MEMBER_ACCOUNT")
	private String memberAccount;
	
	/** 用户头像*/
	@Column(name="MEMBER_HEAD")
	private String memberHead;
	
	/** 用户ID*/
	@Column(name="MEMBER_ID")
	private String memberId;
	
	/** 用户性别*/
	@Column(name="MEMBER_SEX")
	private String memberSex;
	
	/** 用户昵称*/
	@Column(name="NICK_NAME")
	private String nickName;
	
	/** 参与人数*/
	@Column(name="PARTER_NUM")
	private int parterNum;
	
	/** 联系方式*/
	@Lob
	@Column(name="SPONSOR_CONTACT")
	private String sponsorContact;

	/** 开始日期*/
	@Column(name="START_DATE")
	@Temporal(TemporalType.DATE)
	private Date startDate;
	
	/** 状态名称*/
	@Column(name="STATUS_NAME")
	private String statusName;
	
	/** 酒店ID*/
	@Column(name="STORES_ID")
	private String storesId;
	
	/** 留言*/
	@OneToMany(cascade=CascadeType.ALL,fetch=FetchType.LAZY)
	@JoinColumn(name="INVITATION_ID")
	private List<PublicMessage> tbPublicMessages;
	
	/** 参与者*/
	@OneToMany(cascade=CascadeType.ALL,fetch=FetchType.LAZY)
	@JoinColumn(name="INVITATION_ID")
	private List<PublicParter> tbPublicParters;
	
	/** 类型名称*/
	@Column(name="TYPE_NAME")
	private String typeName;

	public String getBackgroundImage() {
		return backgroundImage;
	}

	/**
	 * A TIMESTAMP column, unlike startDate and endDate, so only this date keeps its time of day
	 * after a round trip.
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	public String getDestination() {
		return destination;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * A primitive int, so a newly built invitation starts at 0 and the column cannot hold a
	 * missing value; nothing in this class increments it.
	 */
	public int getHotNum() {
		return hotNum;
	}

	public String getInvitationContent() {
		return invitationContent;
	}

	public String getInvitationId() {
		return invitationId;
	}

	/**
	 * invitationStatus and statusName are separate columns, as are invitationType and typeName.
	 * Nothing here derives a name from its code, so whoever changes a code must set the matching
	 * name too.
	 */
	public String getInvitationStatus() {
		return invitationStatus;
	}
 
	public String getInvitationTitle() {
		return invitationTitle;
	}

	public String getInvitationType() {
		return invitationType;
	}

	public String getIsDelete() {
		return isDelete;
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

	/**
	 * A stored count that is not computed from tbPublicParters, so it matches the list only if
	 * callers update both together; it also starts at 0 as a primitive.
	 */
	public int getParterNum() {
		return parterNum;
	}

	public String getSponsorContact() {
		return sponsorContact;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getStoresId() {
		return storesId;
	}

	/**
	 * Returns the mapped list itself, not a copy. Being LAZY, it is filled on first access, and
	 * that access needs the entity to still be attached to an open persistence context.
	 */
	public List<PublicMessage> getTbPublicMessages() {
		return tbPublicMessages;
	}

	/**
	 * Same live, lazily loaded list as the messages. Each PublicParter also maps its own
	 * invitationId field to INVITATION_ID, so that field should equal this invitation's id.
	 */
	public List<PublicParter> getTbPublicParters() {
		return tbPublicParters;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * With TemporalType.DATE only the calendar day is written, so a value of 18:30 on some day
	 * reads back as midnight of that day.
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setHotNum(int hotNum) {
		this.hotNum = hotNum;
	}

	public void setInvitationContent(String invitationContent) {
		this.invitationContent = invitationContent;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public void setInvitationStatus(String invitationStatus) {
		this.invitationStatus = invitationStatus;
	}

	public void setInvitationTitle(String invitationTitle) {
		this.invitationTitle = invitationTitle;
	}

	public void setInvitationType(String invitationType) {
		this.invitationType = invitationType;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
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

	public void setParterNum(int parterNum) {
		this.parterNum = parterNum;
	}

	public void setSponsorContact(String sponsorContact) {
		this.sponsorContact = sponsorContact;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setStoresId(String storesId) {
		this.storesId = storesId;
	}

	/**
	 * Swaps in the whole collection. Under CascadeType.ALL, new elements in the new list are
	 * persisted with this invitation at the next flush.
	 */
	public void setTbPublicMessages(List<PublicMessage> tbPublicMessages) {
		this.tbPublicMessages = tbPublicMessages;
	}

	public void setTbPublicParters(List<PublicParter> tbPublicParters) {
		this.tbPublicParters = tbPublicParters;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
}
