/*
 * JPA entity for one image row in tb_member_image, keyed by sn, which Member.tbMemberImages loads
 * through its MEMBER_ID join column.
 */
package com.soltenix.member.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 会员头像实体
 */
@Entity
@Table(name = "tb_member_image")
public class MemberImage implements Serializable
{
	private static final long serialVersionUID = -690841316842627075L;

	/** 会员ID */
	@Column(name = "MEMBER_ID")
	private String memberId;

	/** 会员头像 */
	@Column(name = "MEMBER_IMAGE")
	private String memberImage;

	/** 编码 */
	@Id
	@Column(name = "SN")
	private String sn;

	/**
	 * memberId maps the same MEMBER_ID column that Member joins on, so its value is the owning
	 * member's ID rather than a separate reference.
	 */
	public String getMemberId()
	{
		return memberId;
	}

	public String getMemberImage()
	{
		return memberImage;
	}

	public String getSn()
	{
		return sn;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setMemberImage(String memberImage)
	{
		this.memberImage = memberImage;
	}

	public void setSn(String sn)
	{
		this.sn = sn;
	}
}
