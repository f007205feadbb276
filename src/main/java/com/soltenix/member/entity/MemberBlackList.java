/*
 * JPA entity for tb_member_black_list that pairs a member name with an sn key.
 */
package com.soltenix.member.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 会员黑名单
 */
@Entity
@Table(name = "tb_member_black_list")
public class MemberBlackList implements Serializable
{
	private static final long serialVersionUID = -8477188915822297594L;

	/** 会员名称 */
	@Column(name = "MEMBER_NAME")
	private String memberName;

	/** 编码 */
	@Id
	private String sn;

	public String getMemberName()
	{
		return memberName;
	}

	public String getSn()
	{
		return sn;
	}

	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}

	public void setSn(String sn)
	{
		this.sn = sn;
	}
}
