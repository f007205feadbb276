package com.soltenix.feeling.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** 心情主表. */
@Entity
@Table(name = "TB_FEELING_MASTER")
public class FeelingMaster implements Serializable {
	/**
	 * Main feeling row. sn is the key and the caller sets it, since there is no generator.
	 * FeelingMasterLike maps the same table TB_FEELING_MASTER, so a column change here must be
	 * matched there. This class leaves LIKE_STATUS unmapped. likeNum and messageNum are int and
	 * start at 0.
	 */
	private static final long serialVersionUID = 1L;

	/** sn. */
	@Column(name = "SN")
	@Id
	private String sn;

	/** 用户id. */
	@Column(name = "MEMBER_ID")
	private String memberId;

	/** 头像. */
	@Column(name = "MEMBER_HEAD")
	private String memberHead;

	/** 心情图片. */
	@Column(name = "FEELING_IMAGE")
	private String feelingImage;

	/** 心情内容. */
	@Lob
	private String content;

	/** 心情地点. */
	@Column(name = "FEELING_SPOT")
	private String feelingSpot;

	/** 城市id. */
	@Column(name = "CITY_ID")
	private String cityId;

	/** 城市名称. */
	@Column(name = "City")
	private String city;

	/** 给谁看的. */
	@Column(name = "TO_WHO")
	private String toWho;

	/** 点赞数量. */
	@Column(name = "LIKE_NUM")
	private int likeNum;

	/** 留言数量. */
	@Column(name = "MESSAGE_NUM")
	private int messageNum;

	/** 性别. */
	@Column(name = "MEMBER_SEX")
	private String memberSex;

	/** 昵称. */
	@Column(name = "NICK_NAME")
	private String nickName;

	/** 是否删除. */
	@Column(name = "IS_DELETE")
	private String isDelete;

	/** 是否上锁. */
	@Column(name = "IS_LOCK")
	private String isLock;

	/** 锁问题. */
	@Column(name = "LOCK_QUESTION")
	private String lockQuestion;

	/** 锁答案. */
	@Column(name = "LOCK_ANSWER")
	private String lockAnswer;

	/**
	 * 添加时间
	 */
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "CRERTED_TIME")
	private Date crertedTime;

	/**
	 * Getter for property 'city'.
	 *
	 * @return Value for property 'city'.
	 */
	public String getCity() {
		// city maps to the column "City", written in mixed case unlike the other columns. cityId
		// holds the city key as a plain String with no mapped relation.
		return city;
	}

	/**
	 * Getter for property 'cityId'.
	 *
	 * @return Value for property 'cityId'.
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * Getter for property 'content'.
	 *
	 * @return Value for property 'content'.
	 */
	public String getContent() {
		// content has no @Column, so its column takes the field name, and renaming the field
		// renames the column.
		return content;
	}

	/**
	 * Getter for property 'crertedTime'.
	 *
	 * @return Value for property 'crertedTime'.
	 */
	public Date getCrertedTime() {
		// Returns the stored Date itself, so changing it changes this entity's time. The column is
		// CRERTED_TIME, spelled as the field.
		return crertedTime;
	}

	/**
	 * Getter for property 'feelingImage'.
	 *
	 * @return Value for property 'feelingImage'.
	 */
	public String getFeelingImage() {
		return feelingImage;
	}

	/**
	 * Getter for property 'feelingSpot'.
	 *
	 * @return Value for property 'feelingSpot'.
	 */
	public String getFeelingSpot() {
		return feelingSpot;
	}

	/**
	 * Getter for property 'isDelete'.
	 *
	 * @return Value for property 'isDelete'.
	 */
	public String getIsDelete() {
		// isDelete and isLock are Strings, not booleans, and no allowed values are checked here.
		return isDelete;
	}

	/**
	 * Getter for property 'isLock'.
	 *
	 * @return Value for property 'isLock'.
	 */
	public String getIsLock() {
		return isLock;
	}

	/**
	 * Getter for property 'likeNum'.
	 *
	 * @return Value for property 'likeNum'.
	 */
	public int getLikeNum() {
		return likeNum;
	}

	/**
	 * Getter for property 'lockAnswer'.
	 *
	 * @return Value for property 'lockAnswer'.
	 */
	public String getLockAnswer() {
		return lockAnswer;
	}

	/**
	 * Getter for property 'lockQuestion'.
	 *
	 * @return Value for property 'lockQuestion'.
	 */
	public String getLockQuestion() {
		// lockQuestion and lockAnswer are plain Strings and are not checked against isLock here.
		return lockQuestion;
	}

	/**
	 * Getter for property 'memberHead'.
	 *
	 * @return Value for property 'memberHead'.
	 */
	public String getMemberHead() {
		return memberHead;
	}

	/**
	 * Getter for property 'memberId'.
	 *
	 * @return Value for property 'memberId'.
	 */
	public String getMemberId() {
		return memberId;
	}

	/**
	 * Getter for property 'memberSex'.
	 *
	 * @return Value for property 'memberSex'.
	 */
	public String getMemberSex() {
		return memberSex;
	}

	/**
	 * Getter for property 'messageNum'.
	 *
	 * @return Value for property 'messageNum'.
	 */
	public int getMessageNum() {
		return messageNum;
	}

	/**
	 * Getter for property 'nickName'.
	 *
	 * @return Value for property 'nickName'.
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * Getter for property 'sn'.
	 *
	 * @return Value for property 'sn'.
	 */
	public String getSn() {
		return sn;
	}

	/**
	 * Getter for property 'toWho'.
	 *
	 * @return Value for property 'toWho'.
	 */
	public String getToWho() {
		return toWho;
	}

	/**
	 * Setter for property 'city'.
	 *
	 * @param city
	 *            Value to set for property 'city'.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Setter for property 'cityId'.
	 *
	 * @param cityId
	 *            Value to set for property 'cityId'.
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * Setter for property 'content'.
	 *
	 * @param content
	 *            Value to set for property 'content'.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Setter for property 'crertedTime'.
	 *
	 * @param crertedTime
	 *            Value to set for property 'crertedTime'.
	 */
	public void setCrertedTime(Date crertedTime) {
		// Stores the given Date itself, not a copy, so later changes to it reach this entity.
		this.crertedTime = crertedTime;
	}

	/**
	 * Setter for property 'feelingImage'.
	 *
	 * @param feelingImage
	 *            Value to set for property 'feelingImage'.
	 */
	public void setFeelingImage(String feelingImage) {
		this.feelingImage = feelingImage;
	}

	/**
	 * Setter for property 'feelingSpot'.
	 *
	 * @param feelingSpot
	 *            Value to set for property 'feelingSpot'.
	 */
	public void setFeelingSpot(String feelingSpot) {
		this.feelingSpot = feelingSpot;
	}

	/**
	 * Setter for property 'isDelete'.
	 *
	 * @param isDelete
	 *            Value to set for property 'isDelete'.
	 */
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * Setter for property 'isLock'.
	 *
	 * @param isLock
	 *            Value to set for property 'isLock'.
	 */
	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}

	/**
	 * Setter for property 'likeNum'.
	 *
	 * @param likeNum
	 *            Value to set for property 'likeNum'.
	 */
	public void setLikeNum(int likeNum) {
		// likeNum is stored as given with no bound. This class does not keep it in step with like
		// rows.
		this.likeNum = likeNum;
	}

	/**
	 * Setter for property 'lockAnswer'.
	 *
	 * @param lockAnswer
	 *            Value to set for property 'lockAnswer'.
	 */
	public void setLockAnswer(String lockAnswer) {
		this.lockAnswer = lockAnswer;
	}

	/**
	 * Setter for property 'lockQuestion'.
	 *
	 * @param lockQuestion
	 *            Value to set for property 'lockQuestion'.
	 */
	public void setLockQuestion(String lockQuestion) {
		this.lockQuestion = lockQuestion;
	}

	/**
	 * Setter for property 'memberHead'.
	 *
	 * @param memberHead
	 *            Value to set for property 'memberHead'.
	 */
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}

	/**
	 * Setter for property 'memberId'.
	 *
	 * @param memberId
	 *            Value to set for property 'memberId'.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * Setter for property 'memberSex'.
	 *
	 * @param memberSex
	 *            Value to set for property 'memberSex'.
	 */
	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}

	/**
	 * Setter for property 'messageNum'.
	 *
	 * @param messageNum
	 *            Value to set for property 'messageNum'.
	 */
	public void setMessageNum(int messageNum) {
		this.messageNum = messageNum;
	}

	/**
	 * Setter for property 'nickName'.
	 *
	 * @param nickName
	 *            Value to set for property 'nickName'.
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Setter for property 'sn'.
	 *
	 * @param sn
	 *            Value to set for property 'sn'.
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}

	/**
	 * Setter for property 'toWho'.
	 *
	 * @param toWho
	 *            Value to set for property 'toWho'.
	 */
	public void setToWho(String toWho) {
		this.toWho = toWho;
	}

}
