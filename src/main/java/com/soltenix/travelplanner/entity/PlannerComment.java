/*
 * Maps each row of table tb_planner_comment to an entity holding one user's comment and grade for
 * a planner. Planner and commentator are stored as plain id and name columns rather than
 * associations, with the commentator's head image copied into its own column. Field placement of
 * @Id makes the provider use the fields, so the accessors only serve application code.
 */
package com.soltenix.travelplanner.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 策划师评论表
 */
@Entity
@Table(name = "tb_planner_comment")
public class PlannerComment implements Serializable {
	/**
	 * A fixed serial version, so field additions alone do not break reading older serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	// 评论流水号
	@Column(name = "SN")
	@Id
	private String sn;

	// 策划师id
	@Column(name = "PLANNER_ID")
	private String plannerId;

	// 策划师用户名
	@Column(name = "PLANNER_NAME")
	private String plannerName;

	// 评论人用户id
	@Column(name = "COMMENTATOR_ID")
	private String commentatorId;

	// 评论人用户名称
	private String commentator;

	// 评论时间
	@Column(name = "COMMENT_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date commentTime;

	// 评论人头像
	@Column(name = "COMMENTATOR_HEAD_IMAGE")
	private String commentatorHeadImage;

	// 评论内容
	@Column(name = "COMMENT_CONTENT")
	private String commentContent;

	// 评分
	@Column(name = "GRADE")
	private float grade;

	public String getCommentContent() {
		return commentContent;
	}

	public Date getCommentTime() {
		return commentTime;
	}

	public String getCommentator() {
		return commentator;
	}

	public String getCommentatorHeadImage() {
		return commentatorHeadImage;
	}

	public String getCommentatorId() {
		return commentatorId;
	}

	/**
	 * A primitive float: a comment built without a grade holds 0.0, not an empty value.
	 */
	public float getGrade() {
		return grade;
	}

	/**
	 * A plain column, not an association, so nothing here confirms the planner exists.
	 */
	public String getPlannerId() {
		return plannerId;
	}

	public String getPlannerName() {
		return plannerName;
	}

	public String getSn() {
		return sn;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}

	public void setCommentator(String commentator) {
		this.commentator = commentator;
	}

	public void setCommentatorHeadImage(String commentatorHeadImage) {
		this.commentatorHeadImage = commentatorHeadImage;
	}

	public void setCommentatorId(String commentatorId) {
		this.commentatorId = commentatorId;
	}

	public void setGrade(float grade) {
		this.grade = grade;
	}

	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}

	public void setPlannerName(String plannerName) {
		this.plannerName = plannerName;
	}

	/**
	 * There is no generator on this key, so the caller must supply a serial number before
	 * persisting.
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}
}
