/*
 * Carries one participant of a private-message invitation as a serializable object that JAXB binds
 * to XML, with every value held as a String. Because access is FIELD, JAXB reads and writes the
 * private fields directly, so the getters and setters serve only Java callers. The propOrder list
 * sets the element order on output and must name each annotated field exactly once, or creating a
 * JAXBContext for this class fails.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 私信参与人
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "privateParterScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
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
public class PrivateParterScheme implements Serializable{
	// Must stay unchanged for instances written with Java serialization to be read back; a new
	// value makes old streams fail with InvalidClassException.
	private static final long serialVersionUID = 2851116734384765689L;
	
	// Declared first but written ninth, because output order comes from propOrder and not from
	// field order.
	@XmlElement
	private String invitationTitle;
	@XmlElement
	private String invitationId;
	// Dates stay as unparsed text, so no format is checked here and any string round-trips
	// unchanged.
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
	@XmlElement
	private String parterContact;
	
	// JAXB needs this no-argument constructor to unmarshal; every field starts null, and an absent
	// element leaves it null.
	public PrivateParterScheme() {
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
