/*
 * Maps one comment on a product plan to a row of tb_product_plan_comment through JPA, holding its
 * text, time, commentator details, grade and the code and name of the plan it belongs to. The
 * persistence provider builds instances through the public no-argument constructor, and every
 * other method only reads or writes one field.
 */
package com.soltenix.product.plan.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

//产品规划评论实体类
@Entity
@Table(name="tb_product_plan_comment")
public class ProductPlanComment implements Serializable {
	
	/**
	 * Because the ID is fixed at 1, Java serialization does not compute one from the class shape,
	 * so adding or removing fields leaves the ID unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@Column(name="COMMENT_CONTENT")
	private String commentContent;
	/**
	 * TIMESTAMP keeps both the date and the time of day in the column, not just the date.
	 */
	@Column(name="COMMENT_TIME")
    @Temporal(TemporalType.TIMESTAMP)
	private Date commentTime;
	@Column(name="COMMENTA_ID")
	private String commentaId;
	private String commentator;
	@Column(name="COMMENTATOR_HEAD_IMAGE")
	private String commentatorHeadImage;
	private Float grade;
	@Column(name="PLAN_CODE")
	private String planCode;
	@Column(name="PLAN_NAME")
	private String planName;
	/**
	 * This is the primary key, and it has no generation strategy, so sn must be set through setSn
	 * before the entity is persisted.
	 */
	@Column(name="SN")
	@Id
	private String sn;
	
	public ProductPlanComment(){}
	
	//getter and setter.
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
