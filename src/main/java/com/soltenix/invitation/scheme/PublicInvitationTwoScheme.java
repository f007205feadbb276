/*
 * Holds the public invitation fields of PublicInvitationScheme without invitationId and endDate,
 * and adds daynumbers as a String next to startDate. Field access lets JAXB bind the seventeen
 * private fields directly. propOrder, which starts with storesId, sets their XML order and must
 * list each field once, or JAXBContext creation fails.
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
 * 公共事项服务号
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "publicInvitationTwoScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"storesId",
		"backgroundImage",
		"destination",
		"daynumbers",
		"invitationContent",
		"invitationStatus",
		"invitationTitle",
		"invitationType",
		"memberAccount",
		"memberHead",
		"memberId",
		"memberSex",
		"nickName",
		"sponsorContact",
		"startDate",
		"statusName",
		"typeName"
})
public class PublicInvitationTwoScheme implements Serializable{
	// Has the same value as in PublicInvitationScheme, which is allowed because serialization also
	// matches class names; it must stay fixed for older serialized data to load.
	private static final long serialVersionUID = -1354836399981396017L;
	
	@XmlElement
	private String invitationTitle;
	@XmlElement
	private String backgroundImage;
	@XmlElement
	private String startDate;
	// Kept as text; nothing here parses it or derives an end date from startDate, so any string is
	// accepted.
	@XmlElement
	private String daynumbers;
	@XmlElement
	private String destination;
	@XmlElement
	private String invitationType;
	@XmlElement
	private String memberId;
	// Emitted first in the XML because it heads propOrder, ahead of backgroundImage.
	@XmlElement
	private String storesId;
	@XmlElement
	private String typeName;
	@XmlElement
	private String memberAccount;
	@XmlElement
	private String nickName;
	@XmlElement
	private String memberHead;
	@XmlElement
	private String memberSex;
	@XmlElement
	private String invitationStatus;
	@XmlElement
	private String statusName;
	// JAXB ignores @Lob, so for XML this is a plain string element; the annotation matters only
	// where JPA maps this class.
	@Lob
	@XmlElement
	private String sponsorContact;//电话
	@Lob
	@XmlElement
	private String invitationContent;
	// No-argument constructor that JAXB needs to unmarshal; every field begins null.
	public PublicInvitationTwoScheme() {
		super();
	}
	public String getInvitationTitle() {
		return invitationTitle;
	}
	public void setInvitationTitle(String invitationTitle) {
		this.invitationTitle = invitationTitle;
	}
	
	public String getBackgroundImage() {
		return backgroundImage;
	}
	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getDaynumbers() {
		return daynumbers;
	}
	// Stores the string unchecked: "3" and "three" are both kept exactly as given.
	public void setDaynumbers(String daynumbers) {
		this.daynumbers = daynumbers;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getInvitationType() {
		return invitationType;
	}
	public void setInvitationType(String invitationType) {
		this.invitationType = invitationType;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getStoresId() {
		return storesId;
	}
	public void setStoresId(String storesId) {
		this.storesId = storesId;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public String getMemberAccount() {
		return memberAccount;
	}
	public void setMemberAccount(String memberAccount) {
		this.memberAccount = memberAccount;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getMemberHead() {
		return memberHead;
	}
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}
	public String getMemberSex() {
		return memberSex;
	}
	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}
	public String getInvitationStatus() {
		return invitationStatus;
	}
	public void setInvitationStatus(String invitationStatus) {
		this.invitationStatus = invitationStatus;
	}
	public String getStatusName() {
		return statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public String getSponsorContact() {
		return sponsorContact;
	}
	public void setSponsorContact(String sponsorContact) {
		this.sponsorContact = sponsorContact;
	}
	public String getInvitationContent() {
		return invitationContent;
	}
	public void setInvitationContent(String invitationContent) {
		this.invitationContent = invitationContent;
	}
	
}
