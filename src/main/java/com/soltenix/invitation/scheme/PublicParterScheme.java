/*
 * Holds the same ten String fields, propOrder and accessors as PrivateParterScheme, for a
 * participant of a public invitation, but binds to its own XML type and to the root element
 * publicParterScheme. JAXB reads the fields directly under FIELD access, so the getters and
 * setters serve Java callers only. Each field must stay listed once in propOrder, or JAXBContext
 * creation fails.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 公共参与人
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "publicParterScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"invitationId",
		"joinContent",
		"memberHead",
		"memberId",
		"nickName",
		"parterContact",
		"startDate",
		"endDate",
		"invitationTitle",
		"invitationType"
})
public class PublicParterScheme implements Serializable{
	// Must stay fixed so that instances serialized earlier can still be read; any change causes
	// InvalidClassException on load.
	private static final long serialVersionUID = 8664238330076952793L;

	@XmlElement
	private String invitationTitle;
	// Written first in the XML because propOrder starts with it, though it is declared second.
	@XmlElement
	private String invitationId;
	@XmlElement
	private String startDate;
	@XmlElement
	private String endDate;
	@XmlElement
	private String memberId;
	@XmlElement
	private String joinContent;
	@XmlElement
	private String memberHead;
	@XmlElement
	private String nickName;
	@XmlElement
	private String invitationType;
	// Written after nickName and before startDate, as propOrder sets; moving it within the class
	// body does not change the output.
	@XmlElement
	private String parterContact;

	// JAXB needs this constructor to unmarshal; every field starts null.
	public PublicParterScheme() {
		super();
	}
	public String getInvitationTitle() {
		return invitationTitle;
	}
	public void setInvitationTitle(String invitationTitle) {
		this.invitationTitle = invitationTitle;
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
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getJoinContent() {
		return joinContent;
	}
	public void setJoinContent(String joinContent) {
		this.joinContent = joinContent;
	}
	public String getMemberHead() {
		return memberHead;
	}
	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getInvitationType() {
		return invitationType;
	}
	public void setInvitationType(String invitationType) {
		this.invitationType = invitationType;
	}
	public String getParterContact() {
		return parterContact;
	}
	public void setParterContact(String parterContact) {
		this.parterContact = parterContact;
	}
}
