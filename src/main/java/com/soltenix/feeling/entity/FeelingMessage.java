package com.soltenix.feeling.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** 心情留言流水. */
@Entity
@Table(name = "TB_FEELING_MESSAGE")
public class FeelingMessage implements Serializable {
	/**
	 * One message on a feeling. feelingId and headSn are plain Strings, with no relation mapped to
	 * a feeling or to MessageHead, so the mapping does not check that they exist. sn must be set
	 * by the caller.
	 */
	private static final long serialVersionUID = 1L;

	/** sn. */
	@Column(name = "SN")
	@Id
	private String sn;

	/** 心情id. */
	@Column(name = "FEELING_ID")
	private String feelingId;

	/** MEMBER_ID. */
	@Column(name = "MEMBER_ID")
	private String memberId;

	/** 留言内容. */
	@Column(name = "MESSAGE_CONTENT")
	@Lob
	private String messageContent;

	/** 用户头像. */
	@Column(name = "MEMBER_HEAD")
	private String memberHead;

	/** 用户昵称. */
	@Column(name = "NICK_NAME")
	private String nickName;

	/** 留言头像sn. */
	@Column(name = "HEAD_SN")
	private String headSn;

	/** 留言时间. */
	@Column(name = "CREATED_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdTime;

	/**
	 * Getter for property 'createdTime'.
	 *
	 * @return Value for property 'createdTime'.
	 */
	public Date getCreatedTime() {
		// The column here is CREATED_TIME, not the CRERTED_TIME used by FeelingMaster. Returns the
		// stored Date itself, not a copy.
		return createdTime;
	}

	/**
	 * Getter for property 'feelingId'.
	 *
	 * @return Value for property 'feelingId'.
	 */
	public String getFeelingId() {
		return feelingId;
	}

	/**
	 * Getter for property 'headSn'.
	 *
	 * @return Value for property 'headSn'.
	 */
	public String getHeadSn() {
		return headSn;
	}

	/**
	 * Getter for property 'memberHead'.
	 *
	 * @return Value for property 'memberHead'.
	 */
	public String getMemberHead() {
		return memberHead;
	}

	/**
	 * Getter for property 'memberId'.
	 *
	 * @return Value for property 'memberId'.
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * Getter for property 'messageContent'.
	 *
	 * @return Value for property 'messageContent'.
	 */
	public String getMessageContent() {
		// messageContent is @Lob. nickName and memberHead are columns of this row, not read
		// through a mapped user entity.
		return messageContent;
	}

	/**
	 * Getter for property 'nickName'.
	 *
	 * @return Value for property 'nickName'.
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * Getter for property 'sn'.
	 *
	 * @return Value for property 'sn'.
	 */
	public String getSn() {
		return sn;
	}

	/**
	 * Setter for property 'createdTime'.
	 *
	 * @param createdTime
	 *            Value to set for property 'createdTime'.
	 */
	public void setCreatedTime(Date createdTime) {
		// Keeps the given Date as is, so later changes to it reach this entity.
		this.createdTime = createdTime;
	}

	/**
	 * Setter for property 'feelingId'.
	 *
	 * @param feelingId
	 *            Value to set for property 'feelingId'.
	 */
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}

	/**
	 * Setter for property 'headSn'.
	 *
	 * @param headSn
	 *            Value to set for property 'headSn'.
	 */
	public void setHeadSn(String headSn) {
		this.headSn = headSn;
	}

	/**
	 * Setter for property 'memberHead'.
	 *
	 * @param memberHead
	 *            Value to set for property 'memberHead'.
	 */
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}

	/**
	 * Setter for property 'memberId'.
	 *
	 * @param memberId
	 *            Value to set for property 'memberId'.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * Setter for property 'messageContent'.
	 *
	 * @param messageContent
	 *            Value to set for property 'messageContent'.
	 */
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	/**
	 * Setter for property 'nickName'.
	 *
	 * @param nickName
	 *            Value to set for property 'nickName'.
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Setter for property 'sn'.
	 *
	 * @param sn
	 *            Value to set for property 'sn'.
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}

}
