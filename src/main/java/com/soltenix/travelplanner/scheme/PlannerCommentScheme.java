/*
 * Holds one planner comment as plain mutable fields, filled through the setters and read back
 * through the getters, with no checks, conversion or shared state between members, on top of
 * whatever CoreBaseScheme supplies.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class PlannerCommentScheme extends CoreBaseScheme {
	
	private static final long serialVersionUID = 1L;
	private String plannerId; // 规划师ID
	private String sn;  // 评论ID
	private String commentator; // 评论者
	private String commentatorHeadImage; // 评论者头像
	private String commentatorId; // 评论者ID
	private String commentContent; // 评论内容
	/**
	 * A float defaults to 0.0f, so a comment whose grade was never set reads back as 0 rather than
	 * as absent, and setGrade accepts any float, including negatives and NaN.
	 */
	private float grade; // 评论得分
	private String plannerName; // 规划师名称

	
	public String getCommentContent() {
		return commentContent;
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
	public float getGrade() {
		return grade;
	}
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
	public void setSn(String sn) {
		this.sn = sn;
	}

}
