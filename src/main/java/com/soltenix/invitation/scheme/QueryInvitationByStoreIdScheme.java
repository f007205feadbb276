/*
 * Request parameters for a paged lookup of invitations by storeId, with pageSize and pageNum as
 * Integers, which JAXB binds by field in propOrder order.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 根据门店编号分页查询事项
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "queryInvitationByStoreIdScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"storeId",
		"pageSize",
		"pageNum"
})
public class QueryInvitationByStoreIdScheme implements Serializable{
	// Must stay fixed for previously serialized instances to load; the same value in other classes
	// causes no conflict, because class names are checked too.
	private static final long serialVersionUID = -8967163300739841835L;
	
	@XmlElement
	private String storeId;
	// Integer rather than int, so an absent element leaves null, and unboxing that into an int
	// without a check throws NullPointerException.
	@XmlElement
	private Integer pageSize;
	@XmlElement
	private Integer pageNum;
	
	public QueryInvitationByStoreIdScheme() {
		super();
	}

	// These accessors are not in propOrder order, which has no effect, since field access takes
	// XML order only from propOrder.
	public Integer getPageNum() {
		return pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getStoreId() {
		return storeId;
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
