package com.soltenix.app.utils;

/**
 * Detects or strips emoji-like characters one UTF-16 char at a time. Both methods share a single
 * range test, so they always agree on what counts.
 */
public class EmojiFilter {

	/**
	 * 是否含有表情等特殊字符（输入法里的 emoji 都在基本平面之外或符号区）
	 */
	public static boolean containsEmoji(String source) {
		if (source == null) {
			return false;
		}
		// Returns at the first match; empty input yields false.
		for (int i = 0; i < source.length(); i++) {
			if (isEmojiCharacter(source.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 去掉表情字符，其余原样保留
	 */
	public static String filterEmoji(String source) {
		if (source == null) {
			return null;
		}
		StringBuilder buf = new StringBuilder(source.length());
		for (int i = 0; i < source.length(); i++) {
			char c = source.charAt(i);
			// Both halves of a surrogate pair match the test, so a whole supplementary character
			// is dropped together rather than leaving half of it.
			if (!isEmojiCharacter(c)) {
				buf.append(c);
			}
		}
		return buf.toString();
	}

	private static boolean isEmojiCharacter(char c) {
		return Character.isSurrogate(c) // 基本平面之外，如 😀
				|| (c >= 0x2600 && c <= 0x27BF) // 杂项符号、装饰符号，如 ☀ ✈
				|| (c >= 0x2B00 && c <= 0x2BFF) // 箭头、星形，如 ⭐
				|| c == 0xFE0F || c == 0x200D; // 表情的变体选择符和连接符
	}
}
