/*
 * Bundles a result code, a message and a TerminalMember into one Serializable object. Because
 * TerminalMember is Serializable too, the whole result serializes together, and nothing here
 * requires member to be set.
 */
package com.soltenix.member.scheme;

import com.soltenix.member.entity.TerminalMember;

import java.io.Serializable;

public class CompleteReturnScheme implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String code;
	private TerminalMember member;
	private String message;
	
	public String getCode() {
		return code;
	}
	public TerminalMember getMember() {
		return member;
	}
	public String getMessage() {
		return message;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMember(TerminalMember member) {
		this.member = member;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	

}
