/*
 * Wraps a single friend id as a JAXB type; it is the element type of FriendsInvitationScheme's
 * friends list.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds friendId directly; the getter and setter play no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(propOrder={"friendId"},namespace="http://www.invitehub.example/invitation/scheme",name="friendScheme")
public class FriendScheme implements Serializable{

	private static final long serialVersionUID = 1704371394292049513L;

	@XmlElement
	private String friendId;

	public String getFriendId() {
		return friendId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
	
}
