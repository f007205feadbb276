/*
 * Binds a message on an invitation to XML: the invitation id, the writer's memberId2, head and
 * nickname, and the message text, all Strings emitted in propOrder sequence through field access.
 * The field names match PublicMessage's, so values copy across one to one. PublicMessage's sn,
 * createdTime and revert fields have no counterpart here, so they must be filled elsewhere, sn
 * above all since it is the key a message needs before saving.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 说明：有隐私的留言
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(propOrder={"invitationId","memberHead","memberId2","messageContent","nickName"},namespace="http://www.invitehub.example/invitation/scheme",name="PrivateMessageScheme")
public class PrivateMessageScheme implements Serializable{

	private static final long serialVersionUID = -1354836399981396017L;
	
	@XmlElement
	private String invitationId;
	
	@XmlElement
	private String memberHead;
	
	@XmlElement
	private String memberId2;
	
	@XmlElement
	private String messageContent;
	
	@XmlElement
	private String nickName;

	public String getInvitationId() {
		return invitationId;
	}

	public String getMemberHead() {
		return memberHead;
	}

	public String getMemberId2() {
		return memberId2;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public String getNickName() {
		return nickName;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public void setMemberHead(String memberHead) {
		this.memberHead = memberHead;
	}

	public void setMemberId2(String memberId2) {
		this.memberId2 = memberId2;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	
}
