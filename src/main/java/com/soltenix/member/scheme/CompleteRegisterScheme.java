/*
 * Holds nine values on top of CoreBaseScheme: age, birthday, clientId, head image, member id,
 * mobile, nick name, sex and tags. Each accessor only reads or writes its field with no checks, so
 * unset fields stay null.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

import java.util.Date;

public class CompleteRegisterScheme extends CoreBaseScheme {
	
	private static final long serialVersionUID = 5495256399495769330L;
	/**
	 * Age and birthday are separate inputs, and this class neither computes one from the other nor
	 * checks that they agree.
	 */
	private Integer age;
	private Date birthday;
	private String clientId;
	private String headImage;
	private String memberId;
	private String memberMobile;
	private String nickName;
	private String sex;
	private String tags;
	
	public Integer getAge() {
		return age;
	}
	public Date getBirthday() {
		return birthday;
	}
	public String getClientId() {
		return clientId;
	}
	public String getHeadImage() {
		return headImage;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberMobile() {
		return memberMobile;
	}
	public String getNickName() {
		return nickName;
	}
	public String getSex() {
		return sex;
	}
	public String getTags() {
		return tags;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberMobile(String memberMobile) {
		this.memberMobile = memberMobile;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	

}
