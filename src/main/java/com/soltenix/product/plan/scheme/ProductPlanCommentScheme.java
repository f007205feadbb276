/*
 * Carries one product plan comment between layers, with the same nine fields and types as the
 * ProductPlanComment entity but no JPA mapping, so values can be copied field by field between the
 * two. The accessors only store and return references, so commentTime is the same Date object the
 * caller passed, not a copy.
 */
package com.soltenix.product.plan.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

import java.util.Date;

public class ProductPlanCommentScheme extends CoreBaseScheme {
	
	private static final long serialVersionUID = 7373457065832159869L;
	
	private String commentContent;
	private Date commentTime;
	private String commentaId;
	private String commentator;
	private String commentatorHeadImage;
	/**
	 * A Float wrapper is used, so a missing grade stays null instead of reading as 0.
	 */
	private Float grade;
	private String planCode;
	private String planName;
	private String sn;
	
	public String getCommentContent() {
		return this.commentContent;
	}
	public Date getCommentTime() {
		return this.commentTime;
	}
	public String getCommentaId() {
		return this.commentaId;
	}
	public String getCommentator() {
		return this.commentator;
	}
	public String getCommentatorHeadImage() {
		return this.commentatorHeadImage;
	}
	public Float getGrade() {
		return this.grade;
	}
	public String getPlanCode() {
		return this.planCode;
	}
	public String getPlanName() {
		return this.planName;
	}
	public String getSn() {
		return this.sn;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}
	public void setCommentaId(String commentaId) {
		this.commentaId = commentaId;
	}
	public void setCommentator(String commentator) {
		this.commentator = commentator;
	}
	public void setCommentatorHeadImage(String commentatorHeadImage) {
		this.commentatorHeadImage = commentatorHeadImage;
	}
	public void setGrade(Float grade) {
		this.grade = grade;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
}
