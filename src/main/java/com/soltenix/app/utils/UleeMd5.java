package com.soltenix.app.utils;

import java.security.MessageDigest;

/**
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 hex characters.
 */
public class UleeMd5 {

	/**
	 * 取字符串(UTF-8)的MD5摘要，返回32位小写十六进制串
	 */
	public static String StrToMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff keeps negative bytes positive, so byte -1 prints as ff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// MD5和UTF-8在每个Java平台上都有
			throw new IllegalStateException(e);
		}
	}
}
