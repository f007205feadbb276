/*
 * Carries a summary of a product plan between layers: author details, background image,
 * destination, plan code and type, title and a view date, all as plain strings. It adds only these
 * fields and their accessors to CoreBaseScheme. Every value is stored and returned exactly as the
 * caller supplied it, with no checks or defaults.
 */
package com.soltenix.product.plan.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class PlanSummaryScheme extends CoreBaseScheme  {
	
	/**
	 * An explicit serialization ID keeps this value fixed when fields change, since Java would
	 * otherwise compute one from the class shape.
	 */
	private static final long serialVersionUID = 4947534939521050205L;
	
	private String authorHeadImage;
	private String authorId;
	private String authorName;
	private String authorType;
	private String backgroundImage;
	private String destination;
	private String destinationCode;
	/**
	 * This is stored as one opaque string, and any structure inside it is left to the code that
	 * reads it.
	 */
	private String extendProperty;
	private String planCode;
	private String planType;
	private String sn;
	private String title;
	/**
	 * This is held as text rather than a Date, so its format is whatever the setter's caller
	 * passes in; nothing here parses or validates it.
	 */
	private String viewDate;
	
	public String getAuthorHeadImage() {
		return this.authorHeadImage;
	}
	public String getAuthorId() {
		return this.authorId;
	}
	public String getAuthorName() {
		return this.authorName;
	}
	public String getAuthorType() {
		return this.authorType;
	}
	public String getBackgroundImage() {
		return this.backgroundImage;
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
	public String getPlanCode() {
		return this.planCode;
	}
	public String getPlanType() {
		return this.planType;
	}
	public String getSn() {
		return this.sn;
	}
	public String getTitle() {
		return this.title;
	}
	public String getViewDate() {
		return this.viewDate;
	}
	public void setAuthorHeadImage(String authorHeadImage) {
		this.authorHeadImage = authorHeadImage;
	}
	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}
	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}
	public void setAuthorType(String authorType) {
		this.authorType = authorType;
	}
	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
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
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public void setPlanType(String planType) {
		this.planType = planType;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setViewDate(String viewDate) {
		this.viewDate = viewDate;
	}

}
