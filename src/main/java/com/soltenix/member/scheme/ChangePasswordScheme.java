/*
 * Request payload for resetting a password: the member is identified by mobile number alone, and
 * the new password is held as plain text.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 会员修改密码实体: the member's mobile number and the new password.
 */
public class ChangePasswordScheme extends CoreBaseScheme {

	private static final long serialVersionUID = 1L;
	/** 会员手机编码 */
	private String mobileCode;
	/** 新密码 */
	private String password;

	public String getMobileCode() {
		return mobileCode;
	}
	public String getPassword() {
		return password;
	}
	public void setMobileCode(String mobileCode) {
		this.mobileCode = mobileCode;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
