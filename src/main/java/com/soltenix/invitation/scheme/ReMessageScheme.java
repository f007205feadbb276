/*
 * Binds a message ID and its reply content to XML through JAXB. Field access means the two private
 * fields themselves are marshalled, as child elements in propOrder sequence with messageId first.
 * The accessors play no part in binding, and the root element name defaults from the class name.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 评论
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType( name = "reMessageScheme" , namespace = "http://www.scheme-host.example/invitation/scheme" , propOrder = { "messageId" , "revertContent" })
public class ReMessageScheme implements Serializable
{
	private static final long serialVersionUID = -2429439051326091174L;

	@XmlElement
	private  String   messageId;//评论ID
	
	@XmlElement
	private  String   revertContent;//内容

	public String getMessageId(){
		return messageId;
	}

	public String getRevertContent(){
		return revertContent;
	}

	public void setMessageId(String messageId){
		this.messageId = messageId;
	}

	public void setRevertContent(String revertContent){
		this.revertContent = revertContent;
	}
}
