/*
 * Maps one row of tb_public_message: a message on a public invitation, with the writer's copied
 * head and nickname, and revertContent and revertTime held in the same row. Rows are tied to their
 * invitation through INVITATION_ID, the column that PublicInvitation's message list joins on.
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
 * sn is the String primary key and has no generator, so each message needs a unique sn before it
 * is saved.
 */
@Entity
@Table(name="tb_public_message")
public class PublicMessage implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 创建时间*/
	@Column(name="CREATED_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdTime;
	
	/** 帖子ID*/
	@Column(name="INVITATION_ID")
	private String invitationId;
	
	/** 头像*/
	@Column(name="MEMBER_HEAD")
	private String memberHead;
	
	/** 用户ID*/
	@Column(name="MEMBER_ID2")
	private String memberId2;
	
	/** 留言内容*/
	@Lob
	@Column(name="MESSAGE_CONTENT")
	private String messageContent;
	
	/** 用户昵称*/
	@Column(name="NICK_NAME")
	private String nickName;
	
	/** 回复内容*/
	@Lob
	@Column(name="REVERT_CONTENT")
	private String revertContent;
	
	/** 回复时间*/
	@Column(name="REVERT_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date revertTime;
	
	/** 序号*/
	@Id
	@Column(name="SN")
	private String sn;

	public Date getCreatedTime() {
		return createdTime;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public String getMemberHead() {
		return memberHead;
	}

	public String getMemberId2() {
		return memberId2;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public String getNickName() {
		return nickName;
	}

	public String getRevertContent() {
		return revertContent;
	}

	public Date getRevertTime() {
		return revertTime;
	}

	public String getSn() {
		return sn;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * Should equal the id of the invitation whose tbPublicMessages list holds this message,
	 * because both mappings use the INVITATION_ID column.
	 */
	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}

	public void setMemberId2(String memberId2) {
		this.memberId2 = memberId2;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setRevertContent(String revertContent) {
		this.revertContent = revertContent;
	}

	/**
	 * revertTime and createdTime are separate TIMESTAMP columns, and nothing in this class fills
	 * either one automatically.
	 */
	public void setRevertTime(Date revertTime) {
		this.revertTime = revertTime;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}
	
}
