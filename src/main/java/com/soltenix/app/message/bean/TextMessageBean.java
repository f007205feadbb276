/*
 * Message bean whose payload is the message text as a String.
 */
package com.soltenix.app.message.bean;

/**
 * 文本消息
 */
public class TextMessageBean extends AbstractMessageBean<String> {
	private static final long serialVersionUID = 1L;

}
