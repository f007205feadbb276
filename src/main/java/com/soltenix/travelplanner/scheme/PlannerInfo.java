package com.soltenix.travelplanner.scheme;

import java.io.Serializable;

/**
 * The JSON held in Planner.extendProperty: sex ("M" or "F"), age and telephone.
 */
public class PlannerInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 年龄 */
	private String age;
	/** 性别 */
	private String sex;
	/** 电话 */
	private String telephone;

	public String getAge() {
		return age;
	}
	public String getSex() {
		return sex;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
