/*
 * Carries login input, a mobile code and a password, on top of the fields of the base scheme it
 * extends; both are plain Strings that are set and read without checks.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 会员登录实体
 */
public class LoginScheme extends CoreBaseScheme {
	private static final long serialVersionUID = 5915151419060393350L;
	/** 会员手机编码 */
	private String mobileCode;
	/** 密码 */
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
