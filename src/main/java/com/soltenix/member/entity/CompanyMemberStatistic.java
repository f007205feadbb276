/*
 * JPA entity for one row of tb_company_member_statistic, keyed by sn, recording a service
 * provider's ID and name, a statistic body held in a LOB column, the day the statistic covers and
 * when the row was created. Annotations on the fields make the provider read and write fields
 * directly, so the accessors serve only application code.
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
 * 供应商会员统计表
 */
@Entity
@Table(name = "tb_company_member_statistic")
public class CompanyMemberStatistic implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** 创建时间 */
	@Column(name = "CREATED_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date createdTime;

	/** 服务商ID */
	@Column(name = "SERVICE_PROVIDER_ID")
	private String serviceProviderId;

	/** 服务商名称 */
	@Column(name = "SERVICE_PROVIDER_NAME")
	private String serviceProviderName;

	/** 统计编码 */
	@Id
	@Column(name = "SN")
	private String sn;

	/** 统计内容 */
	@Lob
	@Column(name = "STATISTIC_CONTENT")
	private String statisticContent;

	/** 统计日期 */
	@Column(name = "STATISTIC_DATE")
	@Temporal(TemporalType.DATE)
	private Date statisticDate;

	/**
	 * createdTime is mapped as TIMESTAMP, so unlike statisticDate it keeps the time of day.
	 */
	public Date getCreatedTime()
	{
		return createdTime;
	}

	public String getServiceProviderId()
	{
		return serviceProviderId;
	}

	public String getServiceProviderName()
	{
		return serviceProviderName;
	}

	public String getSn()
	{
		return sn;
	}

	public String getStatisticContent()
	{
		return statisticContent;
	}

	/**
	 * statisticDate is mapped as DATE, so only the calendar day survives a round trip through the
	 * database.
	 */
	public Date getStatisticDate()
	{
		return statisticDate;
	}

	public void setCreatedTime(Date createdTime)
	{
		this.createdTime = createdTime;
	}

	public void setServiceProviderId(String serviceProviderId)
	{
		this.serviceProviderId = serviceProviderId;
	}

	public void setServiceProviderName(String serviceProviderName)
	{
		this.serviceProviderName = serviceProviderName;
	}

	/**
	 * sn has no generated-value strategy, so the caller must set it before the entity is
	 * persisted.
	 */
	public void setSn(String sn)
	{
		this.sn = sn;
	}

	public void setStatisticContent(String statisticContent)
	{
		this.statisticContent = statisticContent;
	}

	public void setStatisticDate(Date statisticDate)
	{
		this.statisticDate = statisticDate;
	}
}
