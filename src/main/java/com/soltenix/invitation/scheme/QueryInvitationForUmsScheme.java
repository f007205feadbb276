/*
 * Request parameters for a paged lookup by memberId and storeId plus the ismeber value, bound by
 * JAXB field access in the XML order memberId, storeId, ismeber, pageSize, pageNum.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 根据会员与门店分页查询事项
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "queryInvitationForUmsScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"memberId",
		"storeId",
		"ismeber",
		"pageSize",
		"pageNum"
})
public class QueryInvitationForUmsScheme implements Serializable{
	private static final long serialVersionUID = -8967163300739841835L;
	
	@XmlElement
	private String memberId;
	@XmlElement
	private String storeId;
	// A String whose values are not checked here; the XML element keeps the exact spelling
	// ismeber, so a payload must use that name.
	@XmlElement
	private String ismeber;
	// Nullable Integers: a request without these elements yields null, which must be checked
	// before unboxing.
	@XmlElement
	private Integer pageSize;
	@XmlElement
	private Integer pageNum;
	
	// JAXB instantiates through this constructor, leaving all five fields null until unmarshalled
	// or set.
	public QueryInvitationForUmsScheme() {
		super();
	}

	public String getIsmeber() {
		return ismeber;
	}

	public String getMemberId() {
		return memberId;
	}

	public Integer getPageNum() {
		return pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setIsmeber(String ismeber) {
		this.ismeber = ismeber;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}
