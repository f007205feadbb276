/*
 * Request parameters for paging private-message invitations by friendId, all three held as Strings
 * and bound by JAXB field access in the order friendId, pageSize, pageNum.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 查询私信事项
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "queryPrivateInvitationScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"friendId",
		"pageSize",
		"pageNum"
})
public class QueryPrivateInvitationScheme implements Serializable{
	// Must not change if serialized instances are to be read back; other classes having the same
	// value does no harm.
	private static final long serialVersionUID = -8967163300739841835L;
	
	@XmlElement
	private String friendId;
	// Paging values arrive as text, so any numeric use requires parsing: Integer.parseInt turns
	// "10" into 10, but throws NumberFormatException for null or "ten".
	@XmlElement
	private String pageSize;
	@XmlElement
	private String pageNum;
	
	public QueryPrivateInvitationScheme() {
		super();
	}
	public String getFriendId() {
		return friendId;
	}
	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
	public String getPageSize() {
		return pageSize;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public String getPageNum() {
		return pageNum;
	}
	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}
}
