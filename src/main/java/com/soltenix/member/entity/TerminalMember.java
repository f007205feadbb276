/*
 * Maps one row of tb_terminal_member to a Java object through JPA annotations on the fields, with
 * memberId as the primary key. The class holds no logic: each getter returns its field and each
 * setter stores its argument as given, so nulls and empty strings pass straight through to the
 * columns. Date-only and timestamp columns are kept as separate fields, and two columns are large
 * objects. CompleteReturnScheme carries an instance of it, and it implements Serializable so it
 * can be serialized as a whole.
 */
package com.soltenix.member.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="tb_terminal_member")
public class TerminalMember implements Serializable{

	/**
	 * A fixed UID stops Java serialization from computing one from the class shape. Adding or
	 * removing fields then does not by itself make older serialized forms unreadable, and added
	 * fields come back as null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed Integer, so a NULL AGE column maps to null rather than 0; nothing here ties it to
	 * memberBirthday, so the two can disagree.
	 */
	@Column(name="AGE")
	private Integer age;
	@Column(name="CLIENTID")
	private String clientId;
	@Column(name="DEFAULT_SERVICE_PROVIDER")
	private String defaultServiceProvider;
	@Column(name="EXTEND_PROPERTY")
	@Lob
	private String extendProperty;
	/**
	 * TemporalType.DATE keeps only the day, so a value set in the afternoon is read back as
	 * midnight of that day; the time of the login is kept in lastLoginTime.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name="LAST_LOGIN_DATE")
	private Date lastLoginDate;
	@Column(name="LAST_LOGIN_TERMINAL")
	private String lastLoginTerminal;
	/**
	 * TIMESTAMP keeps both date and time, and setting it does not update lastLoginDate, so callers
	 * set both to keep them in step.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="LAST_LOGIN_TIME")
	private Date lastLoginTime;
	@Column(name="LOGIN_PASSWORD")
	private String loginPassword;
	@Column(name="MEMBER_ACCOUNT")
	private String memberAccount;
	@Temporal(TemporalType.DATE)
	@Column(name="MEMBER_BIRTHDAY")
	private Date memberBirthday;
	@Column(name="MEMBER_GRADE")
	private String memberGrade;
	@Column(name="MEMBER_HEAD")
	private String memberHead;
	@Id
	@Column(name="MEMBER_ID")
	private String memberId;
	@Column(name="MEMBER_STATUS")
	private String memberStatus;
	@Column(name="MEMBER_TAGS")
	@Lob
	private String memberTags;
	@Column(name="NICK_NAME")
	private String nickName;
	@Temporal(TemporalType.DATE)
	@Column(name="REGISTER_DATE")
	private Date registerDate;
	/**
	 * Same split as the login fields: REGISTER_TIME keeps the full timestamp while REGISTER_DATE
	 * above keeps only the day, and each is set on its own.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="REGISTER_TIME")
	private Date registerTime;
	@Column(name="SERVICE_PROVIDER_HEAD")
	private String serviceProviderHead;
	@Column(name="SERVICE_PROVIDER_NAME")
	private String serviceProviderName;
	@Column(name="SERVICE_PROVIDER_PHONE")
	private String serviceProviderPhone;
	@Column(name="SEX")
	private String sex;
	@Column(name="SHARE_URL")
	private String shareUrl;
	@Column(name="STATUS_NAME")
	private String statusName;
	@Column(name="TERMINAL_NAME")
	private String terminalName;
	@Column(name="TOKEN")
	private String token;
	
	
	
	
	public Integer getAge() {
		return age;
	}
	public String getClientId() {
		return clientId;
	}
	public String getDefaultServiceProvider() {
		return defaultServiceProvider;
	}
	public String getExtendProperty() {
		return extendProperty;
	}
	public Date getLastLoginDate() {
		return lastLoginDate;
	}
	public String getLastLoginTerminal() {
		return lastLoginTerminal;
	}
	public Date getLastLoginTime() {
		return lastLoginTime;
	}
	public String getLoginPassword() {
		return loginPassword;
	}
	public String getMemberAccount() {
		return memberAccount;
	}
	public Date getMemberBirthday() {
		return memberBirthday;
	}
	public String getMemberGrade() {
		return memberGrade;
	}
	public String getMemberHead() {
		return memberHead;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberStatus() {
		return memberStatus;
	}
	public String getMemberTags() {
		return memberTags;
	}
	public String getNickName() {
		return nickName;
	}
	public Date getRegisterDate() {
		return registerDate;
	}
	public Date getRegisterTime() {
		return registerTime;
	}
	public String getServiceProviderHead() {
		return serviceProviderHead;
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
	public String getShareUrl() {
		return shareUrl;
	}
	public String getStatusName() {
		return statusName;
	}
	public String getTerminalName() {
		return terminalName;
	}
	public String getToken() {
		return token;
	}
	/**
	 * Setters assign the reference they are given, so a Date stored here is the caller's own
	 * mutable instance and later changes to it show up in this entity.
	 */
	public void setAge(Integer age) {
		this.age = age;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public void setDefaultServiceProvider(String defaultServiceProvider) {
		this.defaultServiceProvider = defaultServiceProvider;
	}
	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}
	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}
	public void setLastLoginTerminal(String lastLoginTerminal) {
		this.lastLoginTerminal = lastLoginTerminal;
	}
	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}
	public void setMemberAccount(String memberAccount) {
		this.memberAccount = memberAccount;
	}
	public void setMemberBirthday(Date memberBirthday) {
		this.memberBirthday = memberBirthday;
	}
	public void setMemberGrade(String memberGrade) {
		this.memberGrade = memberGrade;
	}
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}
	public void setMemberTags(String memberTags) {
		this.memberTags = memberTags;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}
	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}
	public void setServiceProviderHead(String serviceProviderHead) {
		this.serviceProviderHead = serviceProviderHead;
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
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public void setTerminalName(String terminalName) {
		this.terminalName = terminalName;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
	
	

}
