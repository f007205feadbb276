/*
 * JPA entity for one row of tb_member_service_provider, keyed by sn, recording a service
 * provider's ID, name, head, phone and address, together with a city code and name, for a given
 * member. Member.tbMemberServiceProviders loads these rows lazily through the MEMBER_ID join
 * column, and only persist cascades to them from Member. Field annotations give the provider field
 * access, so the accessors are plain and unchecked.
 */
package com.soltenix.member.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 会员服务商实体
 */
@Entity
@Table(name = "tb_member_service_provider")
public class MemberServiceProvider implements Serializable
{
	private static final long serialVersionUID = -3549167380267630423L;

	/** 城市编码 */
	@Column(name = "LOCATION_CODE")
	private String locationCode;

	/** 所在城市 */
	@Column(name = "LOCATION_NAME")
	private String locationName;

	/** 会员ID */
	@Column(name = "MEMBER_ID")
	private String memberId;

	/** 服务商地址 */
	@Column(name = "SERVICE_PROVIDER_ADDRESS")
	private String serviceProviderAddress;

	/** 服务商头像 */
	@Column(name = "SERVICE_PROVIDER_HEAD")
	private String serviceProviderHead;

	/** 服务商ID */
	@Column(name = "SERVICE_PROVIDER_ID")
	private String serviceProviderId;

	/** 服务商名称 */
	@Column(name = "SERVICE_PROVIDER_NAME")
	private String serviceProviderName;

	/** 服务商电话 */
	@Column(name = "SERVICE_PROVIDER_PHONE")
	private String serviceProviderPhone;

	/** 编码 */
	@Id
	@Column(name = "SN")
	private String sn;

	/**
	 * locationCode and locationName are independent columns, and nothing here keeps the name
	 * matching the code.
	 */
	public String getLocationCode()
	{
		return locationCode;
	}

	public String getLocationName()
	{
		return locationName;
	}

	/**
	 * memberId maps the MEMBER_ID column that Member joins on, so it holds the owning member's ID
	 * and decides which Member's list the row appears in.
	 */
	public String getMemberId()
	{
		return memberId;
	}

	public String getServiceProviderAddress()
	{
		return serviceProviderAddress;
	}

	public String getServiceProviderHead()
	{
		return serviceProviderHead;
	}

	public String getServiceProviderId()
	{
		return serviceProviderId;
	}

	public String getServiceProviderName()
	{
		return serviceProviderName;
	}

	public String getServiceProviderPhone()
	{
		return serviceProviderPhone;
	}

	/**
	 * sn has no generated-value strategy and must be set before persisting.
	 */
	public String getSn()
	{
		return sn;
	}

	public void setLocationCode(String locationCode)
	{
		this.locationCode = locationCode;
	}

	public void setLocationName(String locationName)
	{
		this.locationName = locationName;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setServiceProviderAddress(String serviceProviderAddress)
	{
		this.serviceProviderAddress = serviceProviderAddress;
	}

	public void setServiceProviderHead(String serviceProviderHead)
	{
		this.serviceProviderHead = serviceProviderHead;
	}

	public void setServiceProviderId(String serviceProviderId)
	{
		this.serviceProviderId = serviceProviderId;
	}

	public void setServiceProviderName(String serviceProviderName)
	{
		this.serviceProviderName = serviceProviderName;
	}

	public void setServiceProviderPhone(String serviceProviderPhone)
	{
		this.serviceProviderPhone = serviceProviderPhone;
	}

	public void setSn(String sn)
	{
		this.sn = sn;
	}
}
