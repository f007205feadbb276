/*
 * Request payload for changing one feeling on behalf of a member, either liking or deleting it, as
 * chosen by string flags. likeNum is a String that carries a flag value, not a count.
 */
package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 心情修改: likeNum "1" adds the member's like; isDetele "Y" deletes the feeling.
 */
public class UpdateFeelingScheme extends CoreBaseScheme {

	private static final long serialVersionUID = 1L;
	/** 心情id */
	private String feelingId;
	/** 是否删除 */
	private String isDetele;
	/** 点赞数 */
	private String likeNum;
	/** 用户id */
	private String memberId;

	public String getFeelingId() {
		return feelingId;
	}
	/**
	 * The accessor follows the field's isDetele spelling; there is no isDelete variant to call.
	 */
	public String getIsDetele() {
		return isDetele;
	}
	public String getLikeNum() {
		return likeNum;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public void setIsDetele(String isDetele) {
		this.isDetele = isDetele;
	}
	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
