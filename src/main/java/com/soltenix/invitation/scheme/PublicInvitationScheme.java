/*
 * Describes a public invitation as a serializable object bound to XML: title, background image,
 * dates, destination, type and status codes with their names, storesId, member account, nickname,
 * head and sex, the contact and the content, all as Strings. JAXB binds the private fields
 * directly because access is FIELD. The eighteen propOrder entries set the output order and must
 * match the eighteen annotated fields one to one; adding or renaming a field without updating
 * propOrder makes JAXBContext creation fail.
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
 * 公共事项
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "publicInvitationScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"invitationId",
		"backgroundImage",
		"destination",
		"endDate",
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
		"typeName",
		"storesId"
})
public class PublicInvitationScheme implements Serializable{
	// Has the same value as in PublicInvitationTwoScheme, which is allowed because serialization
	// also checks the class name; changing it stops older serialized instances from loading.
	private static final long serialVersionUID = -1354836399981396017L;
	
	@XmlElement
	private String invitationTitle;
	@XmlElement
	private String backgroundImage;
	// Written first in the XML though declared third, since propOrder decides output order.
	@XmlElement
	private String invitationId;
	@XmlElement
	private String startDate;
	@XmlElement
	private String endDate;
	@XmlElement
	private String destination;
	// Nothing here ties typeName to invitationType, or statusName to invitationStatus; each field
	// of a pair is set on its own, so the two can disagree.
	@XmlElement
	private String invitationType;
	@XmlElement
	private String memberId;
	// The element is named storesId, while the query schemes use storeId, so a payload must use
	// the spelling of the class it targets.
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
	// JAXB ignores the JPA @Lob annotation, so for XML this is an ordinary string element with no
	// length limit applied here.
	@Lob
	@XmlElement
	private String sponsorContact;//电话
	@Lob
	@XmlElement
	private String invitationContent;
	// Required by JAXB for unmarshalling; all fields start null, and any element missing from the
	// input stays null.
	public PublicInvitationScheme() {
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
	public String getInvitationId() {
		return invitationId;
	}
	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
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
	// Returns the text exactly as unmarshalled or set; nothing is trimmed here, and JAXB does the
	// XML escaping on output.
	public String getInvitationContent() {
		return invitationContent;
	}
	public void setInvitationContent(String invitationContent) {
		this.invitationContent = invitationContent;
	}
	
}
