/*
 * Maps one row of tb_public_parter: a member joining a public invitation. The row holds the
 * member's copied head, nickname and contact, the join message and time, and copies of the
 * invitation's title, type and dates. Rows attach to their invitation through INVITATION_ID, the
 * column PublicInvitation's participant list joins on, and are saved or removed with it through
 * that list's cascade.
 */
package com.soltenix.invitation.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The copied invitation fields are plain columns with no relation back to PublicInvitation, so
 * editing the invitation does not change them unless a caller updates them too.
 */
@Entity
@Table(name="tb_public_parter")
public class PublicParter implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/** 结束日期*/
	@Column(name="END_DATE")
	@Temporal(TemporalType.DATE)
	private Date endDate;
	
	/** 贴子ID*/
	@Column(name="INVITATION_ID")
	private String invitationId;
	
	/** 贴子标题*/
	@Column(name="INVITATION_TITLE")
	private String invitationTitle;
	
	/** 贴子类型*/
	@Column(name="INVITATION_TYPE")
	private String invitationType;
	
	/** 参与者留言*/
	@Lob
	@Column(name="JOIN_CONTENT")
	private String joinContent;
	
	/** 参与时间*/
	@Column(name="JOIN_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date joinTime;
	
	/** 参与者头像*/
	@Column(name="MEMBER_HEAD")
	private String memberHead;
	
	/** 参与者用户ID*/
	@Column(name="MEMBER_ID")
	private String memberId;
	
	/** 参与者昵称*/
	@Column(name="NICK_NAME")
	private String nickName;
	
	/** 参与者联系方式*/
	@Lob
	@Column(name="PARTER_CONTACT")
	private String parterContact;
	
	/** 序号*/
	@Id
	@Column(name="SN")
	private String sn;
	
	/** 开始日期*/
	@Column(name="START_DATE")
	@Temporal(TemporalType.DATE)
	private Date startDate;

	/**
	 * startDate and endDate are DATE columns while joinTime is a TIMESTAMP, so only joinTime keeps
	 * the time of day.
	 */
	public Date getEndDate() {
		return endDate;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public String getInvitationTitle() {
		return invitationTitle;
	}

	public String getInvitationType() {
		return invitationType;
	}

	public String getJoinContent() {
		return joinContent;
	}

	public Date getJoinTime() {
		return joinTime;
	}

	public String getMemberHead() {
		return memberHead;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getParterContact() {
		return parterContact;
	}

	/**
	 * String primary key with no generator; it must be unique and set before the row is persisted.
	 */
	public String getSn() {
		return sn;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Should match the id of the invitation whose tbPublicParters list holds this row, since both
	 * mappings write INVITATION_ID.
	 */
	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public void setInvitationTitle(String invitationTitle) {
		this.invitationTitle = invitationTitle;
	}

	public void setInvitationType(String invitationType) {
		this.invitationType = invitationType;
	}

	public void setJoinContent(String joinContent) {
		this.joinContent = joinContent;
	}

	public void setJoinTime(Date joinTime) {
		this.joinTime = joinTime;
	}

	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setParterContact(String parterContact) {
		this.parterContact = parterContact;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	
	
}
