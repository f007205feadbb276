package com.soltenix.app.message.service;

import java.util.List;
import java.util.Vector;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

public class ListMessageListener implements MessageListener {
	private List<MessageListener> list = new Vector<MessageListener>();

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
