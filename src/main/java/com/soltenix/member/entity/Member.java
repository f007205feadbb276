/*
 * JPA entity for one row of tb_member, keyed by memberId, holding a member's profile, registration
 * and contact details plus display fields for a service provider. Two lazily fetched one-to-many
 * lists, images and service providers, are joined through the MEMBER_ID column in their own tables
 * and cascade only on persist. Annotations on the fields make the provider use field access, so
 * setters run only when application code calls them, and they hold no validation. Most values are
 * free-form strings, including flags and codes, and nothing here checks their format.
 */
package com.soltenix.member.entity;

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

/**
 * 会员
 */
@Entity
@Table(name = "tb_member")
public class Member implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps serialized Member instances readable across rebuilds,
	 * provided the field layout stays compatible.
	 */
	private static final long serialVersionUID = 3997872980536930511L;

	/** 年龄 */
	@Column(name = "AGE")
	private Integer age;

	/** 属相 */
	@Column(name = "BIRTH_SYMBOLIC")
	private String birthSymbolic;

	/** 星座 */
	@Column(name = "CONSTELLATION")
	private String constellation;

	/** 默认服务商 */
	@Column(name = "DEFAULT_SERVICE_PROVIDER")
	private String defaultServiceProvider;

	/** 扩展字段 */
	@Column(name = "EXTEND_PROPERTY")
	@Lob
	private String extendProperty;

	/** 等级名称 */
	@Column(name = "GRADE_NAME")
	private String gradeName;

	/** 是否为终端用户 */
	@Column(name = "IS_TERMINAL")
	private String isTerminal;

	/** 具体位置 */
	@Column(name = "LOCATION")
	private String location;

	/** 所在城市 */
	@Column(name = "LOCATION_CODE")
	private String locationCode;

	/** 会员生日 */
	@Column(name = "MEMBER_BIRTHDAY")
	@Temporal(TemporalType.DATE)
	private Date memberBirthday;

	/** 电子邮件 */
	@Column(name = "MEMBER_EMAIL")
	private String memberEmail;

	/** 会员等级 */
	@Column(name = "MEMBER_GRADE")
	private String memberGrade;

	/** 会员头像 */
	@Column(name = "MEMBER_HEAD")
	private String memberHead;

	/** 会员ID */
	@Id
	@Column(name = "MEMBER_ID")
	private String memberId;

	/** 会员手机 */
	@Column(name = "MEMBER_MOBILE")
	private String memberMobile;

	/** 会员名称 */
	@Column(name = "MEMBER_NAME")
	private String memberName;

	/** 会员状态 */
	@Column(name = "MEMBER_STATUS")
	private String memberStatus;

	/** 会员标签 */
	@Column(name = "MEMBER_TAGS")
	@Lob
	private String memberTags;

	/** 国籍 */
	@Column(name = "NATIONALITY")
	private String nationality;

	/** 国籍名称 */
	@Column(name = "NATIONALITY_NAME")
	private String nationalityName;

	/** 会员昵称 */
	@Column(name = "NICK_NAME")
	private String nickName;

	/** 来源渠道 */
	@Column(name = "ORIGIN_CHANNEL")
	private String originChannel;
	
	/** 渠道名称 */
	@Column(name = "ORIGIN_CHANNEL_NAME")
	private String originChannelName;

	/** 注册日期 */
	@Column(name = "REGISTER_DATE")
	@Temporal(TemporalType.DATE)
	private Date registerDate;

	/** 注册时间 */
	@Column(name = "REGISTER_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Date registerTime;

	/** 服务商头像 */
	@Column(name = "SERVICE_PROVIDER_HEAD")
	private String serviceProviderHead;

	/** 服务商姓名 */
	@Column(name = "SERVICE_PROVIDER_NAME")
	private String serviceProviderName;

	/** 服务商联系电话 */
	@Column(name = "SERVICE_PROVIDER_PHONE")
	private String serviceProviderPhone;

	/** 性别 */
	@Column(name = "SEX")
	private String sex;

	/** 分享URL */
	@Column(name = "SHARE_URL")
	private String shareUrl;

	/** 状态名称 */
	@Column(name = "STATUS_NAME")
	private String statusName;

	/** 会员头像列表 */
	@JoinColumn(name = "MEMBER_ID")
	@OneToMany(cascade =
	{ CascadeType.PERSIST }, fetch = FetchType.LAZY)
	private List<MemberImage> tbMemberImages;

	/** 会员服务商列表 */
	@JoinColumn(name = "MEMBER_ID")
	@OneToMany(cascade =
	{ CascadeType.PERSIST }, fetch = FetchType.LAZY)
	private List<MemberServiceProvider> tbMemberServiceProviders;

	/** Token */
	@Column(name = "TOKEN")
	private String token;

	/**
	 * age is a boxed Integer, so this returns null when the column is empty; unboxing the result
	 * into an int would then throw NullPointerException.
	 */
	public Integer getAge()
	{
		return age;
	}

	public String getBirthSymbolic()
	{
		return birthSymbolic;
	}

	public String getConstellation()
	{
		return constellation;
	}

	public String getDefaultServiceProvider()
	{
		return defaultServiceProvider;
	}

	/**
	 * extendProperty is a LOB column, so it can hold text longer than an ordinary string column
	 * allows.
	 */
	public String getExtendProperty()
	{
		return extendProperty;
	}

	public String getGradeName()
	{
		return gradeName;
	}

	/**
	 * isTerminal is stored as text rather than a boolean, so callers must compare it against
	 * whatever values the rest of the program writes.
	 */
	public String getIsTerminal()
	{
		return isTerminal;
	}

	public String getLocation()
	{
		return location;
	}

	public String getLocationCode()
	{
		return locationCode;
	}

	/**
	 * memberBirthday is mapped as DATE, so any time of day set on it is dropped when it is stored.
	 */
	public Date getMemberBirthday()
	{
		return memberBirthday;
	}

	public String getMemberEmail()
	{
		return memberEmail;
	}

	public String getMemberGrade()
	{
		return memberGrade;
	}

	public String getMemberHead()
	{
		return memberHead;
	}

	/**
	 * memberId is the primary key and has no generated-value strategy, so it must be set before
	 * persisting. It is also the value both child lists join on through their MEMBER_ID column.
	 */
	public String getMemberId()
	{
		return memberId;
	}

	public String getMemberMobile()
	{
		return memberMobile;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public String getMemberStatus()
	{
		return memberStatus;
	}

	/**
	 * memberTags is a LOB column; any structure inside the tag text is left to the code that reads
	 * it.
	 */
	public String getMemberTags()
	{
		return memberTags;
	}

	public String getNationality()
	{
		return nationality;
	}

	public String getNationalityName()
	{
		return nationalityName;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getOriginChannel()
	{
		return originChannel;
	}

	public String getOriginChannelName()
	{
		return originChannelName;
	}

	/**
	 * registerDate keeps only the day, while registerTime is mapped as TIMESTAMP and keeps the
	 * full instant; setting one does not fill in the other.
	 */
	public Date getRegisterDate()
	{
		return registerDate;
	}

	public Date getRegisterTime()
	{
		return registerTime;
	}

	public String getServiceProviderHead()
	{
		return serviceProviderHead;
	}

	public String getServiceProviderName()
	{
		return serviceProviderName;
	}

	public String getServiceProviderPhone()
	{
		return serviceProviderPhone;
	}

	public String getSex()
	{
		return sex;
	}

	public String getShareUrl()
	{
		return shareUrl;
	}

	public String getStatusName()
	{
		return statusName;
	}

	/**
	 * The list is fetched lazily, so its contents may be loaded only on first access, which then
	 * needs the owning persistence context to still be open. MemberImage maps the same MEMBER_ID
	 * column as its memberId field.
	 */
	public List<MemberImage> getTbMemberImages()
	{
		return tbMemberImages;
	}

	/**
	 * Lazy like the image list; each MemberServiceProvider row links back to this member through
	 * the MEMBER_ID column, which it also exposes as memberId.
	 */
	public List<MemberServiceProvider> getTbMemberServiceProviders()
	{
		return tbMemberServiceProviders;
	}

	public String getToken()
	{
		return token;
	}

	/**
	 * Overload for primitive ints, which autoboxes into the Integer field; a plain int argument
	 * such as setAge(30) resolves here rather than to the Integer version.
	 */
	public void setAge(int i)
	{
		age = i;
	}

	/**
	 * Accepts null, which clears the age; an Integer argument resolves to this overload.
	 */
	public void setAge(Integer age)
	{
		this.age = age;
	}

	public void setBirthSymbolic(String birthSymbolic)
	{
		this.birthSymbolic = birthSymbolic;
	}

	public void setConstellation(String constellation)
	{
		this.constellation = constellation;
	}

	public void setDefaultServiceProvider(String defaultServiceProvider)
	{
		this.defaultServiceProvider = defaultServiceProvider;
	}

	public void setExtendProperty(String extendProperty)
	{
		this.extendProperty = extendProperty;
	}

	public void setGradeName(String gradeName)
	{
		this.gradeName = gradeName;
	}

	public void setIsTerminal(String isTerminal)
	{
		this.isTerminal = isTerminal;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setLocationCode(String locationCode)
	{
		this.locationCode = locationCode;
	}

	public void setMemberBirthday(Date memberBirthday)
	{
		this.memberBirthday = memberBirthday;
	}

	public void setMemberEmail(String memberEmail)
	{
		this.memberEmail = memberEmail;
	}

	public void setMemberGrade(String memberGrade)
	{
		this.memberGrade = memberGrade;
	}

	public void setMemberHead(String memberHead)
	{
		this.memberHead = memberHead;
	}

	/**
	 * JPA does not support changing the primary key of an entity that is already managed, so set
	 * this only on instances not yet persisted.
	 */
	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public void setMemberMobile(String memberMobile)
	{
		this.memberMobile = memberMobile;
	}

	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}

	public void setMemberStatus(String memberStatus)
	{
		this.memberStatus = memberStatus;
	}

	public void setMemberTags(String memberTags)
	{
		this.memberTags = memberTags;
	}

	public void setNationality(String nationality)
	{
		this.nationality = nationality;
	}

	public void setNationalityName(String nationalityName)
	{
		this.nationalityName = nationalityName;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setOriginChannel(String originChannel)
	{
		this.originChannel = originChannel;
	}

	public void setOriginChannelName(String originChannelName)
	{
		this.originChannelName = originChannelName;
	}

	public void setRegisterDate(Date registerDate)
	{
		this.registerDate = registerDate;
	}

	public void setRegisterTime(Date registerTime)
	{
		this.registerTime = registerTime;
	}

	public void setServiceProviderHead(String serviceProviderHead)
	{
		this.serviceProviderHead = serviceProviderHead;
	}

	public void setServiceProviderName(String serviceProviderName)
	{
		this.serviceProviderName = serviceProviderName;
	}

	public void setServiceProviderPhone(String serviceProviderPhone)
	{
		this.serviceProviderPhone = serviceProviderPhone;
	}

	public void setSex(String sex)
	{
		this.sex = sex;
	}

	public void setShareUrl(String shareUrl)
	{
		this.shareUrl = shareUrl;
	}

	public void setStatusName(String statusName)
	{
		this.statusName = statusName;
	}

	/**
	 * Replaces the whole list reference. Cascade is PERSIST only, so images in the list are
	 * inserted when a new Member is persisted, but merge and remove are not passed on to them.
	 */
	public void setTbMemberImages(List<MemberImage> tbMemberImages)
	{
		this.tbMemberImages = tbMemberImages;
	}

	/**
	 * Follows the same cascade rule as the image list: only persist reaches the service-provider
	 * rows, and merge and remove do not.
	 */
	public void setTbMemberServiceProviders(List<MemberServiceProvider> tbMemberServiceProviders)
	{
		this.tbMemberServiceProviders = tbMemberServiceProviders;
	}

	public void setToken(String token)
	{
		this.token = token;
	}
}
