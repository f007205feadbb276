/*
 * Carries the full data of one product plan between layers: planner and company details,
 * destination, content, status, grade, and the praise and visit counts, plus a nested
 * PlanViewData. Every method only reads or writes one field, with no checks, so values pass
 * through exactly as set.
 */
package com.soltenix.product.plan.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;
import com.soltenix.product.plan.entity.PlanViewData;

public class ProductPlanScheme extends CoreBaseScheme {

	/*
	 * 产品规划实体类
	 */
	private static final long serialVersionUID = 1L;
	
	private String backgroundImage;
	private String companyName;
	private String compnayId;
	private String copyright;
	private String destination;
	private String destinationCode;
	private String extendProperty;  //扩展属性
	private String imageContent;	//图片内容
	private String planCode;		//产品规划code
	/**
	 * The setter stores the given PlanViewData reference as is, so the caller and this scheme
	 * share the same instance.
	 */
	private PlanViewData planViewData;
	private String plannerHeadImage;
	private String plannerId;
	private String plannerName;
	/**
	 * This is a primitive int, so an unset count reads as 0 rather than null, and a plan with no
	 * praises cannot be told apart from one whose count was never filled in; visitAmount behaves
	 * the same way.
	 */
	private int  praiseAmount;  //点赞数
	/**
	 * This is a free string, and nothing here limits it to a fixed set of values.
	 */
	private String status;
	private String title;
	/**
	 * Unlike the two counts, this is a Float wrapper, so a plan with no grade keeps null here.
	 */
	private Float totalGrade;
	private String viewContent;
	private int visitAmount; //访问量
	
	/**
	 * The public no-argument constructor lets code that creates the object reflectively and then
	 * calls setters build it.
	 */
	public ProductPlanScheme() {}
	
	public String getBackgroundImage() {
		return this.backgroundImage;
	}
	public String getCompanyName() {
		return this.companyName;
	}
	public String getCompnayId() {
		return this.compnayId;
	}
	public String getCopyright() {
		return this.copyright;
	}
	public String getDestination() {
		return this.destination;
	}
	public String getDestinationCode() {
		return this.destinationCode;
	}
	public String getExtendProperty() {
		return this.extendProperty;
	}
	public String getImageContent() {
		return this.imageContent;
	}
	public String getPlanCode() {
		return this.planCode;
	}
	public PlanViewData getPlanViewData() {
		return this.planViewData;
	}
	
	public String getPlannerHeadImage() {
		return plannerHeadImage;
	}

	public String getPlannerId() {
		return this.plannerId;
	}
	public String getPlannerName() {
		return this.plannerName;
	}
	public int getPraiseAmount() {
		return this.praiseAmount;
	}
	public String getStatus() {
		return this.status;
	}
	public String getTitle() {
		return this.title;
	}
	public Float getTotalGrade() {
		return this.totalGrade;
	}
	public String getViewContent() {
		return this.viewContent;
	}
	public int getVisitAmount() {
		return this.visitAmount;
	}
	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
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
	
	public void setPlanViewData(PlanViewData planViewData) {
		this.planViewData = planViewData;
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
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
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
