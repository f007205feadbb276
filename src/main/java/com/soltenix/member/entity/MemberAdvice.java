/*
 * JPA entity for one feedback entry in tb_member_advice, keyed by id, storing the advice text in a
 * LOB column with a creation timestamp. The submitting member's ID, head, mobile, name and nick
 * name are plain columns with no association to Member. As a result, JPA does not keep them in
 * step when that member's row changes.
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

/**
 * 意见反馈实体
 */
@Entity
@Table(name = "tb_member_advice")
public class MemberAdvice implements Serializable
{
	private static final long serialVersionUID = 3997872980536932511L;

	/** 创建时间 */
	@Column(name = "CREATED_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdTime;

	/** ID */
	@Id
	@Column(name = "ID")
	private String id;

	/** 建议内容 */
	@Lob
	@Column(name = "MEMBER_ADVICE")
	private String memberAdvice;

	/** 会员头像 */
	@Column(name = "MEMBER_HEAD")
	private String memberHead;

	/** 会员ID */
	@Column(name = "MEMBER_ID")
	private String memberId;

	/** 会员手机 */
	@Column(name = "MEMBER_MOBILE")
	private String memberMobile;

	/** 会员名称 */
	@Column(name = "MEMBER_NAME")
	private String memberName;

	/** 会员昵称 */
	@Column(name = "NICK_NAME")
	private String nickName;

	/**
	 * createdTime is mapped as TIMESTAMP, so it keeps the time of day as well as the date.
	 */
	public Date getCreatedTime()
	{
		return createdTime;
	}

	/**
	 * id has no generated-value strategy, so it must be assigned before the entity is persisted.
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * memberAdvice is a LOB column, so the feedback text is not limited to an ordinary string
	 * column's length.
	 */
	public String getMemberAdvice()
	{
		return memberAdvice;
	}

	public String getMemberHead()
	{
		return memberHead;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public String getMemberMobile()
	{
		return memberMobile;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public String getNickName()
	{
		return nickName;
	}

	public void setCreatedTime(Date createdTime)
	{
		this.createdTime = createdTime;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setMemberAdvice(String memberAdvice)
	{
		this.memberAdvice = memberAdvice;
	}

	public void setMemberHead(String memberHead)
	{
		this.memberHead = memberHead;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setMemberMobile(String memberMobile)
	{
		this.memberMobile = memberMobile;
	}

	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
}
