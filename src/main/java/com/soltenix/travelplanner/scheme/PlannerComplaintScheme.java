/*
 * Carries one complaint against a planner as mutable fields with matching getters and setters: who
 * raised it and how to reach them, its content, the current status, handler, assignee and handling
 * result. Each setter stores its argument as passed with no validation, so any rules on status
 * values or phone format are left to callers.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

import java.util.Date;

/*
 * 对应规划师的投诉信息
 */
public class PlannerComplaintScheme extends CoreBaseScheme {
	
	private static final long serialVersionUID = 1L;

	private String sn; // 记录序号
	private String plannerId; // 规划师ID
	private String complainant; // 投诉人
	private String complainantType; // 投诉人分类
	private String complaintContent; // 投诉内容记录
	private String complainantPhone; // 投诉人的电话
	private String handlerName; // 对应处理人的姓名
	private String currentStatus; // 当前投诉的状态记录
	private Date commentTime; // 评论时间
	private String plannerName; // 规划师名称
	private String handleResult; // 处理结果说明
	private String assignee; // 指派对象
	/**
	 * Free text with no structure imposed by this class, so any format inside it is agreed between
	 * whoever writes it and whoever reads it.
	 */
	private String extendProperty;
	
	public String getAssignee() {
		return assignee;
	}
	/**
	 * Returns the same Date object the setter received, not a copy, so changing that object later
	 * also changes this record's time.
	 */
	public Date getCommentTime() {
		return commentTime;
	}
	public String getComplainant() {
		return complainant;
	}
	public String getComplainantPhone() {
		return complainantPhone;
	}
	public String getComplainantType() {
		return complainantType;
	}
	public String getComplaintContent() {
		return complaintContent;
	}
	public String getCurrentStatus() {
		return currentStatus;
	}
	public String getExtendProperty() {
		return extendProperty;
	}
	public String getHandleResult() {
		return handleResult;
	}
	public String getHandlerName() {
		return handlerName;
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
	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}
	/**
	 * Null is accepted and simply leaves the time unset.
	 */
	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}
	public void setComplainant(String complainant) {
		this.complainant = complainant;
	}
	public void setComplainantPhone(String complainantPhone) {
		this.complainantPhone = complainantPhone;
	}
	public void setComplainantType(String complainantType) {
		this.complainantType = complainantType;
	}
	public void setComplaintContent(String complaintContent) {
		this.complaintContent = complaintContent;
	}
	/**
	 * Any string is accepted; nothing here restricts which statuses exist or the order they move
	 * through.
	 */
	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}
	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}
	public void setHandleResult(String handleResult) {
		this.handleResult = handleResult;
	}
	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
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
