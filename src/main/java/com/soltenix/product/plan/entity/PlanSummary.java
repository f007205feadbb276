/*
 * JPA entity for tb_plan_summary, a short record of a plan that holds its author, title,
 * destination, type, status and creation moments, plus two large text fields. The key sn is
 * generated by the persistence provider. All other members are plain accessors with no validation.
 */
package com.soltenix.product.plan.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.persistence.annotations.UuidGenerator;

@Entity
@Table(name="tb_plan_summary")
public class PlanSummary implements Serializable{
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator="UUID")
	@UuidGenerator(name="UUID")
	@Column(name="SN")
	private String sn;
	
	@Column(name="AUTHOR_NAME")
	private String authorName;
	
	@Column(name="AUTHOR_ID")
	private String authorId;
	
	@Column(name="AUTHOR_TYPE")
	private String authorType;
	
	@Column(name="AUTHOR_HEAD_IMAGE")
	private String authorHeadImage;
	
	@Column(name="BACKGROUND_IMAGE")
	private String backgroundImage;
	
	private String title;
	
	/**
	 * TemporalType.DATE keeps only the calendar date, so a Date carrying 14:30 is read back at
	 * midnight of that day. createTime uses TIMESTAMP, so it keeps the time as well.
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
	
	/**
	 * This is a large text column, and nothing here enforces a structure; its content format is
	 * set by whoever writes it.
	 */
	@Lob
	@Column(name="EXTEND_PROPERTY")
	private String extendProperty;
	
	@Column(name="PLAN_CODE")
	private String planCode;
	
	@Column(name="PLAN_TYPE")
	private String planType;
	
	private String status;
	
	/**
	 * Held as a String in a large-object column, so JPA applies no date conversion to it on read
	 * or write.
	 */
	@Lob
	@Column(name="VIEW_DATE")
	private String viewDate;

	public String getAuthorHeadImage() {
		return authorHeadImage;
	}

	public String getAuthorId() {
		return authorId;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getAuthorType() {
		return authorType;
	}

	public String getBackgroundImage() {
		return backgroundImage;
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

	public String getPlanCode() {
		return planCode;
	}

	public String getPlanType() {
		return planType;
	}

	public String getSn() {
		return sn;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getViewDate() {
		return viewDate;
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

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViewDate(String viewDate) {
		this.viewDate = viewDate;
	}
}
