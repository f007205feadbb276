/*
 * Plain serializable holder, not a JPA entity, that pairs a store's ID and name with a count.
 * totel is a boxed Long, so it stays null until it is set.
 */
package com.soltenix.member.entity;

import java.io.Serializable;

/**
 * 统计所有会员根据店面
 */
public class StoreTotel implements Serializable
{
	private static final long serialVersionUID = 6967490929661636004L;

	/** 店面ID */
	private String storeId;

	/** 店面名称 */
	private String storeName;

	/** 统计数量 */
	private Long totel;

	public String getStoreId()
	{
		return storeId;
	}

	public String getStoreName()
	{
		return storeName;
	}

	public Long getTotel()
	{
		return totel;
	}

	public void setStoreId(String storeId)
	{
		this.storeId = storeId;
	}

	public void setStoreName(String storeName)
	{
		this.storeName = storeName;
	}

	public void setTotel(Long totel)
	{
		this.totel = totel;
	}
}
