/*
 * Holds, on top of CoreBaseScheme, a new member's age, birthday, service-provider details,
 * extended property, mobile, name and sex. It has no memberId field, so the primary key of a new
 * TerminalMember is not carried here. The accessors only get and set their fields.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

import java.util.Date;

public class CreateMemberScheme extends CoreBaseScheme {
	

	
	private static final long serialVersionUID = -1900038482426356814L;
	private Integer age;
	/**
	 * A Date that includes the time; TerminalMember's birthday column is mapped as DATE, so any
	 * time part is lost if this value is stored there.
	 */
	private Date birthday;
	/**
	 * defaultServiceProvider, serviceProviderName and serviceProviderPhone match TerminalMember's
	 * fields directly. The entity's serviceProviderHead has no counterpart here.
	 */
	private String defaultServiceProvider;
	private String extendProperty;
	private String memberMobile;
	private String memberName;
	private String serviceProviderName;
	private String serviceProviderPhone;
	private String sex;
	
	
	
	public Integer getAge() {
		return age;
	}
	public Date getBirthday() {
		return birthday;
	}
	public String getDefaultServiceProvider() {
		return defaultServiceProvider;
	}
	public String getExtendProperty() {
		return extendProperty;
	}
	public String getMemberMobile() {
		return memberMobile;
	}
	public String getMemberName() {
		return memberName;
	}
	public String getServiceProviderName() {
		return serviceProviderName;
	}
	public String getServiceProviderPhone() {
		return serviceProviderPhone;
	}
	public String getSex() {
		return sex;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public void setDefaultServiceProvider(String defaultServiceProvider) {
		this.defaultServiceProvider = defaultServiceProvider;
	}
	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}
	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setServiceProviderName(String serviceProviderName) {
		this.serviceProviderName = serviceProviderName;
	}
	public void setServiceProviderPhone(String serviceProviderPhone) {
		this.serviceProviderPhone = serviceProviderPhone;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	
	
}
