/*
 * Request parameters for paging the messages of one invitation, with invitationId as a String and
 * pageSize and pageNum as Integers, which JAXB binds by field in propOrder order.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 公共消息
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "queryMessageByIdScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"invitationId",
		"pageSize",
		"pageNum"
})
public class QueryMessageByIdScheme implements Serializable{
	// Kept fixed so serialized instances stay readable; changing it makes old streams fail to
	// load.
	private static final long serialVersionUID = 1316766028137445024L;

	@XmlElement
	private String invitationId;
	// Stays null when the element is absent; a value such as 0 or a negative number is passed
	// through unchecked.
	@XmlElement
	private Integer pageSize;
	@XmlElement
	private Integer pageNum;
	
	public QueryMessageByIdScheme() {
		super();
	}

	public String getInvitationId() {
		return invitationId;
	}

	public Integer getPageNum() {
		return pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	
}
