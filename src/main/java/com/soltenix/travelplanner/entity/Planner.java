/*
 * Maps each row of table tb_planner to a JPA entity holding one planner's profile. It carries
 * company links, registration and logout times, a rating, case and complaint counters, a position
 * and a free-form extension text. The mapping annotations sit on the fields, and @Id is on
 * plannerId, so the persistence provider reads and writes the fields directly. The getters and
 * setters are plain accessors for application code and do no checking or conversion.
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
 * 策划师基本信息表
 */
@Entity
@Table(name = "tb_planner")
public class Planner implements Serializable {
	/**
	 * A fixed serial version stops Java serialization from deriving one from the class shape, so
	 * adding a field does not by itself make older serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	// 策划师id
	@Column(name = "PLANNER_ID")
	@Id
	private String plannerId;

	// 策划师用户名
	@Column(name = "PLANNER_NAME")
	private String plannerName;

	// 策划师所属公司id
	@Column(name = "COMPANY_ID")
	private String companyId;

	// 策划师所属公司名称
	@Column(name = "COMPANY_NAME")
	private String companyName;

	// 策划师擅长业务
	@Column(name = "PLANNER_EXPERTISE")
	@Lob
	private String plannerExpertise;

	// 策划师头像
	@Column(name = "HEAD_IMAGE")
	private String headImage;

	// 注册日期
	@Column(name = "REGISTER_DATE")
	@Temporal(TemporalType.DATE)
	private Date registerDate;

	// 注册时间
	@Column(name = "REGISTER_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date registerTime;

	// 策划师类型
	@Column(name = "PLANNER_TYPE")
	private String plannerType;

	// 策划师状态
	@Column(name = "PLANNER_STATUS")
	private String plannerStatus;

	// 是否已经实名认证
	@Column(name = "IS_REAL_NAME")
	private int isRealName;

	// 总评分
	@Column(name = "TOTAL_GRADE")
	private float totalGrade;

	// 用户服务区域
	@Column(name = "PLANNER_CANTON")
	private String plannerCanton;

	// 用户经验描述
	@Column(name = "PLANNER_DESCRIPTION")
	private String plannerDescription;

	// '信誉等级'
	@Column(name = "REPUTATION_GRADE")
	private String reputationGrade;

	// '案例数量'
	@Column(name = "CASE_AMOUNT")
	private int caseAmount;

	// '当前所在省市县'
	@Column(name = "CANTON_CODE")
	private String cantonCode;

	// '添加/修改人工号'
	private String operator;

	// '添加/修改人名称'
	@Column(name = "OPERATOR_NAME")
	private String operatorName;

	// '投诉数量'
	@Column(name = "COMPLAINT_AMOUNT")
	private int complaintAmount;

	// '最后修改系统时间'
	@Column(name = "LAST_CHAGE_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastChageTime;

	// '当前纬度'
	private double latitude;

	// '当前经度'
	private double longitude;

	// '签退日期'
	@Column(name = "LOGOUT_DATE")
	@Temporal(TemporalType.DATE)
	private Date logoutDate;

	// '签退时间'
	@Column(name = "LOGOUT_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date logoutTime;

	// '扩展属性'
	@Column(name = "EXTEND_PROPERTY")
	@Lob
	private String extendProperty;

	/**
	 * Returns CANTON_CODE, a column separate from PLANNER_CANTON returned by getPlannerCanton;
	 * nothing in this class keeps the two in step.
	 */
	public String getCantonCode() {
		return cantonCode;
	}

	/**
	 * A primitive int, so a newly built instance reports 0 cases until a value is set.
	 */
	public int getCaseAmount() {
		return caseAmount;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public int getComplaintAmount() {
		return complaintAmount;
	}

	public String getExtendProperty() {
		return extendProperty;
	}

	public String getHeadImage() {
		return headImage;
	}

	/**
	 * Stored as an int rather than a boolean; whatever number was set is returned unchanged, and 0
	 * on a new instance.
	 */
	public int getIsRealName() {
		return isRealName;
	}

	/**
	 * Returns the stored Date object itself, so changing it through the returned reference changes
	 * this entity; this class never refreshes it on its own.
	 */
	public Date getLastChageTime() {
		return lastChageTime;
	}

	public double getLatitude() {
		return latitude;
	}

	public Date getLogoutDate() {
		return logoutDate;
	}

	public Date getLogoutTime() {
		return logoutTime;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getOperator() {
		return operator;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getPlannerCanton() {
		return plannerCanton;
	}

	public String getPlannerDescription() {
		return plannerDescription;
	}

	public String getPlannerExpertise() {
		return plannerExpertise;
	}

	public String getPlannerId() {
		return plannerId;
	}

	public String getPlannerName() {
		return plannerName;
	}

	public String getPlannerStatus() {
		return plannerStatus;
	}

	public String getPlannerType() {
		return plannerType;
	}

	/**
	 * Mapped with TemporalType.DATE, so only the calendar day survives a round trip, while
	 * getRegisterTime keeps the full timestamp.
	 */
	public Date getRegisterDate() {
		return registerDate;
	}

	public Date getRegisterTime() {
		return registerTime;
	}

	public String getReputationGrade() {
		return reputationGrade;
	}

	/**
	 * A primitive float, starting at 0.0 on a new instance.
	 */
	public float getTotalGrade() {
		return totalGrade;
	}

	public void setCantonCode(String cantonCode) {
		this.cantonCode = cantonCode;
	}

	public void setCaseAmount(int caseAmount) {
		this.caseAmount = caseAmount;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setComplaintAmount(int complaintAmount) {
		this.complaintAmount = complaintAmount;
	}

	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public void setIsRealName(int isRealName) {
		this.isRealName = isRealName;
	}

	public void setLastChageTime(Date lastChageTime) {
		this.lastChageTime = lastChageTime;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLogoutDate(Date logoutDate) {
		this.logoutDate = logoutDate;
	}

	public void setLogoutTime(Date logoutTime) {
		this.logoutTime = logoutTime;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setPlannerCanton(String plannerCanton) {
		this.plannerCanton = plannerCanton;
	}

	public void setPlannerDescription(String plannerDescription) {
		this.plannerDescription = plannerDescription;
	}

	public void setPlannerExpertise(String plannerExpertise) {
		this.plannerExpertise = plannerExpertise;
	}

	/**
	 * Must be set before the entity is persisted, since no generator fills the key.
	 */
	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}

	public void setPlannerName(String plannerName) {
		this.plannerName = plannerName;
	}

	public void setPlannerStatus(String plannerStatus) {
		this.plannerStatus = plannerStatus;
	}

	public void setPlannerType(String plannerType) {
		this.plannerType = plannerType;
	}

	/**
	 * The time of day is not stored: a value carrying 14:30 is saved as just its day.
	 */
	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}

	public void setReputationGrade(String reputationGrade) {
		this.reputationGrade = reputationGrade;
	}

	public void setTotalGrade(float totalGrade) {
		this.totalGrade = totalGrade;
	}
}
