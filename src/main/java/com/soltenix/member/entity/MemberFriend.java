/*
 * JPA entity for one row of tb_member_friend, keyed by sn, linking a member ID to a friend's ID,
 * account, head and nick name, along with a blacklist flag. Both IDs are plain columns rather than
 * JPA associations, so loading a row fetches no Member, and the friend's display fields are stored
 * with the row itself.
 */
package com.soltenix.member.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 会员好友关系实体
 */
@Entity
@Table(name = "tb_member_friend")
public class MemberFriend implements Serializable
{
	private static final long serialVersionUID = -1329407900698001713L;

	/** 朋友账号 */
	@Column(name = "FRIEND_ACCOUNT")
	private String friendAccount;

	/** 朋友头像 */
	@Column(name = "FRIEND_HEAD")
	private String friendHead;

	/** 朋友ID */
	@Column(name = "FRIEND_ID")
	private String friendId;

	/** 朋友昵称 */
	@Column(name = "FRIEND_NICK_NAME")
	private String friendNickName;

	/** 是否为黑名单 */
	@Column(name = "IS_BLACK")
	private String isBlack;

	/** 用户ID */
	@Column(name = "MEMBER_ID")
	private String memberId;

	/** 编码 */
	@Id
	@Column(name = "SN")
	private String sn;

	public String getFriendAccount()
	{
		return friendAccount;
	}

	public String getFriendHead()
	{
		return friendHead;
	}

	public String getFriendId()
	{
		return friendId;
	}

	public String getFriendNickName()
	{
		return friendNickName;
	}

	/**
	 * isBlack is text rather than a boolean; its meaning depends on the values other code writes.
	 */
	public String getIsBlack()
	{
		return isBlack;
	}

	public String getMemberId()
	{
		return memberId;
	}

	/**
	 * sn has no generated-value strategy, so it must be set before persisting.
	 */
	public String getSn()
	{
		return sn;
	}

	public void setFriendAccount(String friendAccount)
	{
		this.friendAccount = friendAccount;
	}

	public void setFriendHead(String friendHead)
	{
		this.friendHead = friendHead;
	}

	public void setFriendId(String friendId)
	{
		this.friendId = friendId;
	}

	public void setFriendNickName(String friendNickName)
	{
		this.friendNickName = friendNickName;
	}

	public void setIsBlack(String isBlack)
	{
		this.isBlack = isBlack;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setSn(String sn)
	{
		this.sn = sn;
	}
}
