package com.soltenix.app.message.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;

/** L2: the app's XMPP calls against Prosody (started by the test script). */
public class XMPPServiceManagerTest {

	@Test
	public void registersLogsInAndSendsToAnotherAccount() throws Exception {
		String peer = "peer" + System.nanoTime();
		String me = "me" + System.nanoTime();
		XMPPServiceManager other = new XMPPServiceManager();
		assertTrue(other.connect());
		assertEquals(1, other.RegistUser(peer, "pw"));
		assertTrue(other.login(peer, "pw"));
		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		other.getChatManager().addChatListener(new ChatManagerListener() {
			public void chatCreated(Chat chat, boolean local) {
				chat.addMessageListener(new MessageListener() {
					public void processMessage(Chat c, Message m) {
						received.add(m.getFrom() + " " + m.getBody());
					}
				});
			}
		});

		XMPPServiceManager app = XMPPServiceManager.INSTANCE;
		assertTrue(app.connect());
		assertEquals(1, app.RegistUser(me, "pw"));
		assertTrue(app.login(me, "pw"));
		assertTrue(app.isLogined());
		assertTrue(app.sendMessage(peer + "@im-server.example", "你好"));
		String got = received.poll(10, TimeUnit.SECONDS);
		assertTrue(got, got != null && got.startsWith(me + "@im-server.example") && got.endsWith(" 你好"));
		app.logout();
		other.logout();
	}

	@Test
	public void refusesAWrongPassword() {
		XMPPServiceManager m = new XMPPServiceManager();
		String name = "u" + System.nanoTime();
		m.connect();
		assertEquals(1, m.RegistUser(name, "right"));
		assertTrue(!m.login(name, "wrong"));
		m.logout();
	}
}
