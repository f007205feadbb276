/*
 * JPA entity for tb_product_plan, keyed by a plan code. It stores a plan's text sections, planner
 * and company, destination, counters and grade, and links its comments as ProductPlanComment rows.
 * Most content fields are large-object strings, so any structure they carry is set by the callers
 * that fill them. Comments are reached lazily through tbProductPlanComments and follow this plan
 * only in persist operations.
 */
package com.soltenix.product.plan.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="tb_product_plan")
public class ProductPlan implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Column(name="BACKGROUND_IMAGE")
	private String backgroundImage;
	
	/**
	 * These large text sections are kept as strings, and JPA stores them in large-object columns
	 * without parsing their contents.
	 */
	@Lob
	@Column(name="CHARGE_DETAIL")
	private String chargeDetail;

	@Column(name="COMPANY_NAME")
	private String companyName;
	
	@Column(name="COMPNAY_ID")
	private String compnayId;
	
	@Lob
	private String copyright;
	
	/**
	 * DATE drops the time of day, while TIMESTAMP on createTime keeps it. One Date at 09:15 would
	 * read back as midnight here and as 09:15 there.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="CREATE_DATE")
	private Date createDate;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="CREATE_TIME")
	private Date createTime;
	
	private String destination;
	
	@Column(name="DESTINATION_CODE")
	private String destinationCode;
	
	@Lob
	@Column(name="EXTEND_PROPERTY")
	private String extendProperty;
	
	@Lob
	@Column(name="IMAGE_CONTENT")
	private String imageContent;
	
	/**
	 * PLAN_CODE is the key and has no generator, so the caller must assign a unique plan code
	 * before persisting. The same column name is the join column on the comment table.
	 */
	@Id
	@Column(name="PLAN_CODE")
	private String planCode;
	
	@Lob
	@Column(name="PLAN_DETAIL")
	private String planDetail;
	
	@Column(name="PLANNER_HEAD_IMAGE")
	private String plannerHeadImage;
	
	@Column(name="PLANNER_ID")
	private String plannerId;
	
	@Column(name="PLANNER_NAME")
	private String plannerName;
	
	/**
	 * Counters are primitive ints, so a new plan starts with 0 praise and 0 visits. totalGrade is
	 * a Float wrapper, so it stays null until set.
	 */
	@Column(name="PRAISE_AMOUNT")
	private int praiseAmount;
	
	@Lob
	private String reason;
	
	private String status;
	
	@Lob
	@Column(name="SUIT_CROWD")
	private String suitCrowd;
	
	@Lob
	@Column(name="SUIT_TIME")
	private String suitTime;
	
	/**
	 * The PLAN_CODE foreign key lives in the comment table. Cascade is PERSIST only: persisting a
	 * plan also persists new comments in this list, but merge and remove do not reach them.
	 * Removing a plan therefore does not remove its comments through JPA. LAZY fetch loads the
	 * list on first access.
	 */
	@OneToMany(cascade=CascadeType.PERSIST,fetch=FetchType.LAZY)
    @JoinColumn(name="PLAN_CODE")
    private List<ProductPlanComment> tbProductPlanComments;
	
	private String title;
	
	@Column(name="TOTAL_GRADE")
	private Float totalGrade;
	
	@Lob
	@Column(name="VIEW_CONTENT")
	private String viewContent;
	
	@Column(name="VISIT_AMOUNT")
	private int visitAmount;

	public String getBackgroundImage() {
		return backgroundImage;
	}

	public String getChargeDetail() {
		return chargeDetail;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompnayId() {
		return compnayId;
	}

	public String getCopyright() {
		return copyright;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getDestination() {
		return destination;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public String getExtendProperty() {
		return extendProperty;
	}

	public String getImageContent() {
		return imageContent;
	}

	public String getPlanCode() {
		return planCode;
	}

	public String getPlanDetail() {
		return planDetail;
	}

	public String getPlannerHeadImage() {
		return plannerHeadImage;
	}

	public String getPlannerId() {
		return plannerId;
	}

	public String getPlannerName() {
		return plannerName;
	}

	public int getPraiseAmount() {
		return praiseAmount;
	}

	public String getReason() {
		return reason;
	}

	public String getStatus() {
		return status;
	}

	public String getSuitCrowd() {
		return suitCrowd;
	}

	public String getSuitTime() {
		return suitTime;
	}

	/**
	 * Returns the list itself, so comments added to it before the plan is persisted are saved with
	 * it through the cascade.
	 */
	public List<ProductPlanComment> getTbProductPlanComments() {
		return tbProductPlanComments;
	}

	public String getTitle() {
		return title;
	}

	public Float getTotalGrade() {
		return totalGrade;
	}

	public String getViewContent() {
		return viewContent;
	}

	public int getVisitAmount() {
		return visitAmount;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public void setChargeDetail(String chargeDetail) {
		this.chargeDetail = chargeDetail;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompnayId(String compnayId) {
		this.compnayId = compnayId;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}

	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}

	public void setImageContent(String imageContent) {
		this.imageContent = imageContent;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public void setPlanDetail(String planDetail) {
		this.planDetail = planDetail;
	}

	public void setPlannerHeadImage(String plannerHeadImage) {
		this.plannerHeadImage = plannerHeadImage;
	}

	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}

	public void setPlannerName(String plannerName) {
		this.plannerName = plannerName;
	}

	public void setPraiseAmount(int praiseAmount) {
		this.praiseAmount = praiseAmount;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSuitCrowd(String suitCrowd) {
		this.suitCrowd = suitCrowd;
	}

	public void setSuitTime(String suitTime) {
		this.suitTime = suitTime;
	}

	public void setTbProductPlanComments(List<ProductPlanComment> tbProductPlanComments) {
		this.tbProductPlanComments = tbProductPlanComments;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Accepts null, which clears the grade; the int counters have no such empty state.
	 */
	public void setTotalGrade(Float totalGrade) {
		this.totalGrade = totalGrade;
	}

	public void setViewContent(String viewContent) {
		this.viewContent = viewContent;
	}

	public void setVisitAmount(int visitAmount) {
		this.visitAmount = visitAmount;
	}
}
