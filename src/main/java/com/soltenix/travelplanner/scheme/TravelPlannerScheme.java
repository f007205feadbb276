/*
 * Holds the data of one travel planner as mutable fields exposed through getters and setters:
 * identity, managing operator, profile text and image path, region, expertise, coordinates,
 * real-name flag and company. Nothing is validated or derived; each setter stores its argument as
 * is, and each getter returns the stored value. Keeping pairs consistent, such as companyId with
 * companyName or operator with operatorName, is therefore up to the caller.
 */
package com.soltenix.travelplanner.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class TravelPlannerScheme extends CoreBaseScheme {

	/**
	 * When instances are serialized, this fixed version id keeps them compatible as long as it
	 * stays the same; changing it makes data serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 3311450735585009170L;
	private String plannerId; // 规划师ID
	private String operator; // 管理人ID
	private String operatorName; // 管理人名称
	private String plannerName; // 规划师名称
	private String plannerType; // 规划师类型
	private String headImage; // 头像图片存放路径
	private String plannerCanton;  // 规划师所属区域
	private String plannerExpertise; // 规划师的专业领域
	private String plannerDescription; // 规划师备注描述
	private String extendProperty; // 扩展属性
	/**
	 * Both coordinates are doubles defaulting to 0.0, so an unset position reads as a real point
	 * at zero latitude and zero longitude.
	 */
	private double longitude; // 经度
	private double latitude; // 纬度
	/**
	 * An int that defaults to 0; the class fixes no set of allowed values, so callers decide which
	 * numbers mean verified.
	 */
	private int isRealName; // 是否已通过实名校验
	private String companyId; // 公司ID
	private String companyName; // 公司名称
	
	public String getCompanyId() {
		return companyId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getExtendProperty() {
		return extendProperty;
	}
	public String getHeadImage() {
		return headImage;
	}
	public int getIsRealName() {
		return isRealName;
	}
	public double getLatitude() {
		return latitude;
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
	public String getPlannerType() {
		return plannerType;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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
	public void setLatitude(double latitude) {
		this.latitude = latitude;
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
	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}
	public void setPlannerName(String plannerName) {
		this.plannerName = plannerName;
	}
	public void setPlannerType(String plannerType) {
		this.plannerType = plannerType;
	}
	
}
