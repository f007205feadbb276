/*
 * Serializable record of one posted entry: id, text, member and location data, a count in
 * feelingNum, and an isMyself flag stored as a string. Every field has a plain getter and setter
 * with no checks.
 */
package com.soltenix.app.message.view;

import com.soltenix.app.utils.TimeUtil;

import java.io.Serializable;

public class PraiseEntity implements Serializable {
	/**
	 * Fixed at 1 so serialization does not rely on a computed UID that changes with the class's
	 * members.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String context;
	/**
	 * Filled at construction from the current time through TimeUtil.getTime; setDate can replace
	 * it.
	 */
	private String date = TimeUtil.getTime(System.currentTimeMillis());
	private String feelingId;
	private String memberId;
	private String feelingLocation;
	private String feelingCity;
	private int feelingNum;// 点赞数
	private String isMyself;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getFeelingId() {
		return feelingId;
	}

	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getFeelingLocation() {
		return feelingLocation;
	}

	public void setFeelingLocation(String feelingLocation) {
		this.feelingLocation = feelingLocation;
	}

	public String getFeelingCity() {
		return feelingCity;
	}

	public void setFeelingCity(String feelingCity) {
		this.feelingCity = feelingCity;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getFeelingNum() {
		return feelingNum;
	}

	public void setFeelingNum(int feelingNum) {
		this.feelingNum = feelingNum;
	}

	public String getIsMyself() {
		return isMyself;
	}

	public void setIsMyself(String isMyself) {
		this.isMyself = isMyself;
	}
}
