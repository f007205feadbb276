/*
 * Request payload for publishing a feeling. It groups the post itself (content, city, spot and
 * toWho), the images as one string rather than a list, and an optional lock made of a flag, a
 * question and an answer. It also carries the author's id, nickname, sex and avatar. Every field
 * is a String that stays null until its setter runs.
 */
package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 发布心情: the new feeling's content and place, its images (JSON) and lock, and its author.
 */
public class CreatFeelingScheme extends CoreBaseScheme {

	private static final long serialVersionUID = 1L;
	/** 城市名称 */
	private String city;
	/** 心情内容 */
	private String content;
	/** 心情图片 */
	private String feelingImage;
	/** 心情地点 */
	private String feelingSpot;
	/** 是否上锁 */
	private String isLock;
	/** 锁答案 */
	private String lockAnswer;
	/** 锁问题 */
	private String lockQuestion;
	/** 头像 */
	private String memberHead;
	/** 用户id */
	private String memberId;
	/** 性别 */
	private String memberSex;
	/** 昵称 */
	private String nickName;
	/** 写给谁 */
	private String toWho;

	public String getCity() {
		return city;
	}
	public String getContent() {
		return content;
	}
	/**
	 * The images travel as a single string, not a list; whoever builds the payload serializes them
	 * before calling the setter.
	 */
	public String getFeelingImage() {
		return feelingImage;
	}
	public String getFeelingSpot() {
		return feelingSpot;
	}
	/**
	 * The lock flag is text; whether lockQuestion and lockAnswer are used depends on how the
	 * receiver reads this value.
	 */
	public String getIsLock() {
		return isLock;
	}
	public String getLockAnswer() {
		return lockAnswer;
	}
	public String getLockQuestion() {
		return lockQuestion;
	}
	public String getMemberHead() {
		return memberHead;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberSex() {
		return memberSex;
	}
	public String getNickName() {
		return nickName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFeelingImage(String feelingImage) {
		this.feelingImage = feelingImage;
	}
	public void setFeelingSpot(String feelingSpot) {
		this.feelingSpot = feelingSpot;
	}
	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}
	public void setLockAnswer(String lockAnswer) {
		this.lockAnswer = lockAnswer;
	}
	public void setLockQuestion(String lockQuestion) {
		this.lockQuestion = lockQuestion;
	}
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getToWho() {
		return toWho;
	}
	public void setToWho(String toWho) {
		this.toWho = toWho;
	}
}
