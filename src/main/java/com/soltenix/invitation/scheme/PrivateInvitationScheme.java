/*
 * Carries one invitation for XML binding, including its id, a store id and the friends it is sent
 * to. Unlike FriendsInvitationScheme's list of FriendScheme objects, the friends are held in a
 * single String. As an @XmlRootElement it can be marshalled or unmarshalled as a document root.
 * Its other fields mirror PublicInvitation's author, content, date and status and type columns but
 * as Strings, so dates need converting before they can fill an entity. JAXB binds the fields
 * directly and writes them in propOrder, which must list every bound field; storesId comes after
 * typeName there although it is declared before it.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.persistence.Lob;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 说明：具有隐私的邀请贴
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(propOrder={"friends","invitationId","backgroundImage","destination","endDate","invitationContent",
"invitationStatus","invitationTitle","invitationType","memberAccount","memberHead",
"memberId","nickName","sponsorContact","startDate","statusName",
"typeName","storesId"},namespace="http://www.invitehub.example/invitation/scheme",name="privateInvitationScheme")
public class PrivateInvitationScheme implements Serializable{

	// Equal to FriendsInvitationScheme's serialVersionUID; each class's stream is checked against
	// its own class, so the shared value has no effect.
	private static final long serialVersionUID = 6180342307544605653L;
	
	/** 好友*/
	@XmlElement
	private String friends;
	
	/** 贴子ID*/
	@XmlElement
	private String invitationId;
	
	/** 背景图片*/
	@XmlElement
	private String backgroundImage;
	
	/** 目的地*/
	@XmlElement
	private String destination;
	
	/** 结束日期*/
	@XmlElement
	private String endDate;
	
	/** 内容*/
	@Lob
	@XmlElement
	private String invitationContent;
	
	/** 邀请状态*/
	@XmlElement
	private String invitationStatus;
	
	/** 标题*/
	@XmlElement
	private String invitationTitle;
	
	/** 邀请类型*/
	@XmlElement
	private String invitationType;
	
	/** 发布者账号*/
	@XmlElement
	private String memberAccount;
	
	/** 发布者头像*/
	@XmlElement
	private String memberHead;
	
	/** 发布者用户ID*/
	@XmlElement
	private String memberId;
	
	/** 发布者昵称*/
	@XmlElement
	private String nickName;
	
	/** 发布者联系方式*/
	@Lob
	@XmlElement
	private String sponsorContact;
	
	/** 开始日期*/
	@XmlElement
	private String startDate;
	
	/** 邀请状态名称*/
	@XmlElement
	private String statusName;
	
	/** 酒店ID*/
	@XmlElement
	private String storesId;
	
	/** 类型名称*/
	@XmlElement
	private String typeName;

	public String getBackgroundImage() {
		return backgroundImage;
	}

	public String getDestination() {
		return destination;
	}

	public String getEndDate() {
		return endDate;
	}

	// Returns the raw bound String; any splitting into separate friend ids is left to the caller,
	// as this class defines no format for it.
	public String getFriends() {
		return friends;
	}

	public String getInvitationContent() {
		return invitationContent;
	}

	// Nothing here generates it; it stays null unless the sender supplies it or a caller sets it.
	public String getInvitationId() {
		return invitationId;
	}

	public String getInvitationStatus() {
		return invitationStatus;
	}

	public String getInvitationTitle() {
		return invitationTitle;
	}

	public String getInvitationType() {
		return invitationType;
	}

	public String getMemberAccount() {
		return memberAccount;
	}

	public String getMemberHead() {
		return memberHead;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getSponsorContact() {
		return sponsorContact;
	}

	// Text, not a Date; values pass through unchecked, and converting them for PublicInvitation's
	// DATE columns is up to the caller.
	public String getStartDate() {
		return startDate;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getStoresId() {
		return storesId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setFriends(String friends) {
		this.friends = friends;
	}

	public void setInvitationContent(String invitationContent) {
		this.invitationContent = invitationContent;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public void setInvitationStatus(String invitationStatus) {
		this.invitationStatus = invitationStatus;
	}

	public void setInvitationTitle(String invitationTitle) {
		this.invitationTitle = invitationTitle;
	}

	public void setInvitationType(String invitationType) {
		this.invitationType = invitationType;
	}

	public void setMemberAccount(String memberAccount) {
		this.memberAccount = memberAccount;
	}

	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSponsorContact(String sponsorContact) {
		this.sponsorContact = sponsorContact;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public void setStoresId(String storesId) {
		this.storesId = storesId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
}
