/*
 * Request parameters for a paged lookup keyed by invitationId, which JAXB binds by field in the
 * order invitationId, pageSize, pageNum.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 根据事项编号分页查询
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "queryInvitationSchemeById", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"invitationId",
		"pageSize",
		"pageNum"
})
public class QueryInvitationByIdScheme implements Serializable{
	// Holds the same value as three other query schemes; serialization also checks class names, so
	// the classes do not clash.
	private static final long serialVersionUID = -8967163300739841835L;
	
	@XmlElement
	private String invitationId;
	// Page size and number are Strings here, unlike the Integer fields of the store and member
	// queries, so any numeric use needs parsing, and a missing element leaves null.
	@XmlElement
	private String pageSize;
	@XmlElement
	private String pageNum;
	
	public QueryInvitationByIdScheme() {
		super();
	}
	public String getInvitationId() {
		return invitationId;
	}
	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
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
