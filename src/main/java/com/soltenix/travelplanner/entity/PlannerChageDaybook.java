/*
 * Maps each row of table tb_planner_chage_daybook to an entity that records one change to a
 * planner's data. It keeps the content before and after the change as large text, along with the
 * time and operator. The planner is referenced by plain id and name columns rather than a JPA
 * association, so loading a row does not load the Planner.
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
 * 策划师资料修改日志
 */
@Entity
@Table(name = "tb_planner_chage_daybook")
public class PlannerChageDaybook implements Serializable {
	/**
	 * A fixed serial version, so field additions alone do not break reading older serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	// 修改流水号
	@Column(name = "SN")
	@Id
	private String sn;

	// 策划师id
	@Column(name = "PLANNER_ID")
	private String plannerId;

	// 策划师用户名
	@Column(name = "PLANNER_NAME")
	private String plannerName;

	// 修改时间
	@Column(name = "CHAGE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date chageTime;

	// 修改前内容
	@Column(name = "BEFORE_CONTENT")
	@Lob
	private String beforeContent;

	// 修改后的内容
	@Column(name = "AFTER_CONTENT")
	@Lob
	private String afterContent;

	// 修改人工号
	private String operator;

	// 修改人名称
	@Column(name = "OPERATOR_NAME")
	private String operatorName;

	public String getAfterContent() {
		return afterContent;
	}

	/**
	 * Large-text columns; the before and after strings are stored exactly as set, with no diffing
	 * or format check here.
	 */
	public String getBeforeContent() {
		return beforeContent;
	}

	public Date getChageTime() {
		return chageTime;
	}

	public String getOperator() {
		return operator;
	}

	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * A plain string column; the link to a Planner is kept only by whatever code sets it.
	 */
	public String getPlannerId() {
		return plannerId;
	}

	/**
	 * Stored separately from the planner's own record, so it can differ from the planner's current
	 * name.
	 */
	public String getPlannerName() {
		return plannerName;
	}

	public String getSn() {
		return sn;
	}

	public void setAfterContent(String afterContent) {
		this.afterContent = afterContent;
	}

	public void setBeforeContent(String beforeContent) {
		this.beforeContent = beforeContent;
	}

	public void setChageTime(Date chageTime) {
		this.chageTime = chageTime;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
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
