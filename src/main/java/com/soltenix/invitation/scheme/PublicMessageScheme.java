/*
 * Carries one public message on an invitation, namely invitationId, memberId2, memberHead,
 * nickName and the message text, as a serializable object that JAXB binds by field. The five
 * propOrder entries set the XML order and must match the five annotated fields, or JAXBContext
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
 * 公共消息
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "PublicMessageScheme", namespace = "http://www.sample-vendor.example/invitation/scheme", 
propOrder = {
		"invitationId",
		"memberHead",
		"memberId2",
		"messageContent",
		"nickName"
})
public class PublicMessageScheme implements Serializable{
	private static final long serialVersionUID = -3424353295204026006L;
	
	@XmlElement
	private String invitationId;
	// FIELD access uses the field name as is, so the element is memberId2 and a payload that sends
	// memberId leaves this null.
	@XmlElement
	private String memberId2;
	@XmlElement
	private String memberHead;
	@XmlElement
	private String nickName;
	@XmlElement
	private String messageContent;
	
	// JAXB creates instances through this constructor, which leaves every field null until it is
	// set.
	public PublicMessageScheme() {
		super();
	}
	public String getInvitationId() {
		return invitationId;
	}
	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}
	public String getMemberId2() {
		return memberId2;
	}
	public void setMemberId2(String memberId2) {
		this.memberId2 = memberId2;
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
	public String getMessageContent() {
		return messageContent;
	}
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
}
