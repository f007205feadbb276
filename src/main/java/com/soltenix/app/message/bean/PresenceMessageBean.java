/*
 * Message bean whose payload is a Smack presence type instead of text.
 */
package com.soltenix.app.message.bean;

import org.jivesoftware.smack.packet.Presence;

/**
 * 
 *特殊消息处理 
 *
 */
public class PresenceMessageBean extends AbstractMessageBean<Presence.Type> {
	private static final long serialVersionUID = 1L;
}
