/*
 * Maps each row of table tb_planner_complaint to an entity that follows a complaint against a
 * planner from filing to handling. It stores the complainant's name, type, phone and text, then
 * who it is assigned to, the handler, result, status and handling time. All references to planners
 * and people are plain string columns, and status is free text, so nothing in this class enforces
 * an order of states or fills the handling fields.
 */
package com.soltenix.travelplanner.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 策划师投诉表
 */
@Entity
@Table(name = "tb_planner_complaint")
public class PlannerComplaint implements Serializable {
	/**
	 * A fixed serial version, so field additions alone do not break reading older serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	// 投诉流水号
	@Column(name = "SN")
	@Id
	private String sn;

	// 策划师id
	@Column(name = "PLANNER_ID")
	private String plannerId;

	// 策划师用户名
	@Column(name = "PLANNER_NAME")
	private String plannerName;

	// 投诉时间
	@Column(name = "COMMENT_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date commentTime;

	// 投诉人
	private String complainant;

	// 投诉人类型
	@Column(name = "COMPLAINANT_TYPE")
	private String complainantType;

	// 投诉内容描述
	@Column(name = "COMPLAINT_CONTENT")
	private String complaintContent;

	// 投诉人电话
	@Column(name = "COMPLAINANT_PHONE")
	private String complainantPhone;

	// 分配给谁的id
	private String assignee;

	// 处理人名称
	@Column(name = "HANDLER_NAME")
	private String handlerName;

	// 处理结果
	@Column(name = "HANDLE_RESULT")
	private String handleResult;

	// 当前状态
	@Column(name = "CURRENT_STATUS")
	private String currentStatus;

	// 处理时间
	@Column(name = "HANDLE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date handleTime;

	// '扩展属性'
	@Column(name = "EXTEND_PROPERTY")
	@Lob
	private String extendProperty;

	public String getAssignee() {
		return assignee;
	}

	/**
	 * Holds the time the complaint was filed, stored in column COMMENT_TIME with full timestamp
	 * precision.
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

	/**
	 * Free text; any string set is stored, and this class checks no transitions between states.
	 */
	public String getCurrentStatus() {
		return currentStatus;
	}

	public String getExtendProperty() {
		return extendProperty;
	}

	public String getHandleResult() {
		return handleResult;
	}

	/**
	 * Stays null on a new instance until set; nothing here ties it to the status.
	 */
	public Date getHandleTime() {
		return handleTime;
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

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}

	public void setHandleResult(String handleResult) {
		this.handleResult = handleResult;
	}

	public void setHandleTime(Date handleTime) {
		this.handleTime = handleTime;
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

	/**
	 * The key has no generator, so a serial number must be assigned before persisting.
	 */
	public void setSn(String sn) {
		this.sn = sn;
	}
}
