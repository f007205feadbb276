/*
 * Describes an invitation together with the friends it is sent to, for XML binding. Text, dates,
 * author profile and status and type codes with their names are plain Strings, and each friend is
 * a FriendScheme holding one id. Dates arrive as unparsed text, so turning them into an entity's
 * Date fields is left to the caller. Without @XmlRootElement it can appear only nested in another
 * element or wrapped in a JAXBElement. Because propOrder is given, JAXB requires every bound field
 * to be listed there, so a new field must also be added to propOrder.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Lob;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 说明：邀请有好友
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder={"backgroundImage","destination","endDate","invitationContent",
"invitationStatus","invitationTitle","invitationType","memberAccount","memberHead",
"memberId","nickName","sponsorContact","startDate","statusName",
"typeName","friends"},namespace="http://www.invitehub.example/invitation/scheme",name="friendsInvitationScheme")
public class FriendsInvitationScheme implements Serializable{

	private static final long serialVersionUID = 6180342307544605653L;
	
	@XmlElement
	private String backgroundImage;
	
	@XmlElement
	private String destination;
	
	// endDate and startDate are unchecked text, so an unparseable value, or an end earlier than
	// the start, passes through unchanged.
	@XmlElement
	private String endDate;
	
	@Lob
	@XmlElement
	private String invitationContent;
	
	@XmlElement
	private String invitationStatus;
	
	@XmlElement
	private String invitationTitle;
	
	@XmlElement
	private String invitationType;
	
	@XmlElement
	private String memberAccount;
	
	@XmlElement
	private String memberHead;
	
	@XmlElement
	private String memberId;
	
	@XmlElement
	private String nickName;
	
	@Lob
	@XmlElement
	private String sponsorContact;
	
	@XmlElement
	private String startDate;
	
	@XmlElement
	private String statusName;
	
	@XmlElement
	private String typeName;
	
	// Each FriendScheme is written as one repeated friends element, with no wrapper element around
	// the list; a null list writes nothing.
	@XmlElement
	private List<FriendScheme> friends;

	public String getBackgroundImage() {
		return backgroundImage;
	}

	public String getDestination() {
		return destination;
	}

	public String getEndDate() {
		return endDate;
	}

	// getFriends and getfriends return the same field, as setFriends and setfriends both assign
	// it; with field access none of the four is used for binding.
	public List<FriendScheme> getFriends() {
		return friends;
	}

	public String getInvitationContent() {
		return invitationContent;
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

	public String getStartDate() {
		return startDate;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getTypeName() {
		return typeName;
	}

	public List<FriendScheme> getfriends() {
		return friends;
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

	public void setFriends(List<FriendScheme> friends) {
		this.friends = friends;
	}

	public void setInvitationContent(String invitationContent) {
		this.invitationContent = invitationContent;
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

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setfriends(List<FriendScheme> friends) {
		this.friends = friends;
	}
	
	
}
