/*
 * Fans one Smack message listener out to a changeable list of listeners, so a single object can
 * stay attached to each chat while the set of receivers changes. A failure in one message listener
 * does not stop the others. Chat-state events go to a list given to the constructor, which
 * XMPPServiceManager shares with its own field.
 */
package com.soltenix.app.message.service;

import java.util.List;
import java.util.Vector;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.ChatState;
import org.jivesoftware.smackx.ChatStateListener;

public class ListMessageListener implements MessageListener, ChatStateListener {
	private List<MessageListener> list = new Vector<MessageListener>();
	private List<ChatStateListener> stateList;// 收到聊天状态时通知的监听

	public ListMessageListener(List<ChatStateListener> stateList) {
		this.stateList = stateList;
	}

	@Override
	public void processMessage(Chat chat, Message message) {
		for (MessageListener l : list) {
			try {
				l.processMessage(chat, message);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void stateChanged(Chat chat, ChatState state) {
		for (ChatStateListener l : stateList) {
			// Unlike processMessage, an exception here stops the remaining listeners from being
			// called.
			l.stateChanged(chat, state);
		}
	}

	public void addMessageListener(MessageListener l) {
		list.add(l);
	}

	/**
	 * Removes a message listener.
	 * 
	 * @param l
	 *            the message listener to remove.
	 */
	public void removeMessageListener(MessageListener l) {
		list.remove(l);
	}

}
