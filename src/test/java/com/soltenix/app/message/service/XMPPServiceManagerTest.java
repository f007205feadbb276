/*
 * Tests XMPPServiceManager against a live XMPP server. Each test registers fresh accounts named
 * with System.nanoTime so reruns do not collide, connects and logs in, and then checks a return
 * value or what a second manager's listeners receive. The shared INSTANCE plays the app's side in
 * the first test while separate instances play the other party, and every test logs its managers
 * out at the end.
 */
package com.soltenix.app.message.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.ChatState;
import org.jivesoftware.smackx.ChatStateListener;
import org.jivesoftware.smackx.RosterExchangeListener;
import org.jivesoftware.smackx.RosterExchangeManager;
import org.junit.Test;

/** The app's XMPP calls against Prosody (started by the test script). */
public class XMPPServiceManagerTest {

	@Test
	public void registersLogsInAndSendsToAnotherAccount() throws Exception {
		String peer = "peer" + System.nanoTime();
		String me = "me" + System.nanoTime();
		XMPPServiceManager other = new XMPPServiceManager();
		assertTrue(other.connect());
		// RegistUser returns 1 for a successful registration.
		assertEquals(1, other.RegistUser(peer, "pw"));
		assertTrue(other.login(peer, "pw"));
		// The peer's listener is in place before the app sends, so the chat the message creates is
		// heard.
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
		// The sender address starts with the bare account and domain and may carry a resource, so
		// only the prefix and the " 你好" suffix are checked.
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

	/** a login before any connect connects first; renaming a group reports its success */
	@Test
	public void logsInBeforeConnectAndRenamesAGroup() {
		String name = "u" + System.nanoTime();
		XMPPServiceManager r = new XMPPServiceManager();
		r.connect();
		assertEquals(1, r.RegistUser(name, "pw"));
		r.logout();
		XMPPServiceManager m = new XMPPServiceManager();
		assertTrue(m.login(name, "pw"));
		// addToGroup must succeed first, so that the group exists to be renamed.
		assertTrue(m.addToGroup("f" + name + "@im-server.example", "阿紫", "同学"));
		assertTrue(m.setGroupName("同学", "旅友"));
		m.logout();
	}

	/** listeners added after login hear the chat: a new chat, its chat state, a roster exchange */
	@Test
	public void listenersAddedAfterLoginHearTheChat() throws Exception {
		String me = "me" + System.nanoTime();
		final XMPPServiceManager app = account(me);
		XMPPServiceManager other = account("peer" + System.nanoTime());
		final BlockingQueue<String> heard = new LinkedBlockingQueue<String>();
		app.addChatManagerListener(new ChatManagerListener() {
			public void chatCreated(Chat chat, boolean local) {
				heard.add("chat");
				chat.addMessageListener(app.getListMessageListener()); // as ChatService does
			}
		});
		app.addChatStateListener(new ChatStateListener() {
			public void stateChanged(Chat chat, ChatState state) {
				heard.add(state.name());
			}

			// Left empty; only state changes are recorded.
			public void processMessage(Chat chat, Message message) {
			}
		});
		app.addRosterExchangeListener(new RosterExchangeListener() {
			public void entriesReceived(String from, Iterator entries) {
				heard.add("roster");
			}
		});
		assertTrue(other.sendMessage(me + "@im-server.example", "你好"));
		// Both callbacks feed one queue, so the new-chat callback must come before the active
		// state.
		assertEquals("chat", heard.poll(10, TimeUnit.SECONDS));
		assertEquals("active", heard.poll(10, TimeUnit.SECONDS));
		// Sends the peer's whole roster to the member; any arrival counts as heard.
		new RosterExchangeManager(other.getConnection()).send(other.getRoster(), me + "@im-server.example");
		assertEquals("roster", heard.poll(10, TimeUnit.SECONDS));
		app.logout();
		other.logout();
	}

	/**
	 * Registration and login are asserted, so a test fails here if the server refuses either.
	 */
	private static XMPPServiceManager account(String name) {
		XMPPServiceManager m = new XMPPServiceManager();
		m.connect();
		assertEquals(1, m.RegistUser(name, "pw"));
		assertTrue(m.login(name, "pw"));
		return m;
	}
}
