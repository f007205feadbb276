/*
 * Bundles the outcome of a login as a code, a message and the TerminalMember involved; it
 * implements Serializable directly instead of extending the common return base used by the other
 * result types here.
 */
package com.soltenix.member.scheme;

import com.soltenix.member.entity.TerminalMember;

import java.io.Serializable;

public class LoginResultScheme implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private TerminalMember member;
	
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
