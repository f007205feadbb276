/*
 * Exercises messaging end to end. Tests seed the app's local tables through DatabaseDo: userlog
 * for conversations, attention for followed posts and message for chat history. They then drive
 * MainActivity, FriendMsgActivity and SecretaryActivity under Robolectric and read the results
 * back from the same tables and from list rows. The chat tests also open a real XMPP connection as
 * the other member: inbox collects what that member receives, and send posts a JSON MessageBody
 * the way that member's app would. The fields keep the ChatService controller and that connection
 * so closeChat can tear both down even when an assertion failed.
 */
package com.soltenix.app.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.AppTestBase;
import com.soltenix.app.R;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.message.activity.FriendMsgActivity;
import com.soltenix.app.message.activity.SecretaryActivity;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.ChatService;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.message.view.ImageTextBody;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.person.activity.PersonDetailActivity;
import com.soltenix.app.product.activity.SaleProductDetailActivity;
import com.soltenix.app.secret.activity.FeelingDetailActivity;
import com.soltenix.member.entity.TerminalMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

public class MessageJobsTest extends AppTestBase {
	/**
	 * Set only by the chat tests and null in the others, which closeChat checks for.
	 */
	private ServiceController<ChatService> service;
	/**
	 * The other member's connection; in the planner test the same connection is also the planner.
	 */
	private XMPPConnection other;

	/**
	 * Runs after every test. Logging out the shared INSTANCE matters because that singleton
	 * outlives the test object and would otherwise carry one test's chat session into the next.
	 */
	@After
	public void closeChat() {
		if (service != null) {
			service.destroy();
		}
		if (other != null) {
			other.disconnect();
		}
		XMPPServiceManager.INSTANCE.logout();
	}

	/** The messages tab lists the conversations and the followed posts and opens them. */
	@Test
	public void messagesTabListsConversationsAndFollowedPosts() {
		// The member's account is the user_main key of every seeded row, so the screens treat
		// these rows as this member's.
		TerminalMember me = loginAs("13800000003", "123456");
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("user_main", me.getMemberAccount());
		row.put("user_name", "planner003");
		row.put("user_nickname", "张小雨");
		row.put("user_icon", "http://images.tripco.example:9080/UploadFiles/Head/planner003.png");
		// msg_info holds a JSON MessageBody; the conversation row shows its bodyContent as the
		// preview.
		row.put("msg_info", "{\"bodyContent\":\"去云南吗？\",\"fromId\":\"planner003\",\"type\":\"0\"}");
		// msg_num is the unread badge; opening the conversation later must reset it to 0.
		row.put("msg_num", 3);
		row.put("is_planner", "Y");
		row.put("msg_time", "2020-01-01 08:00:00");
		insert("userlog", row);
		HashMap<String, Object> quiet = new HashMap<String, Object>(); // a newer conversation with no last message
		quiet.put("user_main", me.getMemberAccount());
		quiet.put("user_name", "planner004");
		quiet.put("user_nickname", "李明");
		// Its msg_time is later than the first row's, so this conversation sorts first until the
		// other one is opened.
		quiet.put("msg_time", "2020-01-02 08:00:00");
		insert("userlog", quiet);
		HashMap<String, Object> post = new HashMap<String, Object>();
		post.put("context", "雨中的洱海");
		post.put("memberId", me.getMemberId());
		post.put("feelingId", "f2001");
		post.put("feelingLocation", "洱海");
		post.put("feelingCity", "大理");
		// feelingNum appears as the post's count in the attention list.
		post.put("feelingNum", 2);
		post.put("isMyself", "N");
		insert("attention", post);

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity main = controller.get();
		click(main, R.id.main_message);
		waitFor("the conversation rows", new Callable<Boolean>() {
			public Boolean call() {
				ListView friends = (ListView) main.findViewById(R.id.message_friend_list);
				// Waits until both userlog rows are attached as list children, since getChildAt
				// only sees rows that are laid out.
				return friends != null && friends.getChildCount() == 2;
			}
		});
		final ListView friends = (ListView) main.findViewById(R.id.message_friend_list);
		// Index 1 is the older conversation; the newer, quiet row sits at 0.
		View friendRow = friends.getChildAt(1);
		assertEquals("张小雨", text(friendRow, R.id.sun_name));
		assertEquals("去云南吗？", text(friendRow, R.id.sun_info));
		assertEquals("3", text(friendRow, R.id.friend_sun_item_msg_num));
		ListView posts = (ListView) main.findViewById(R.id.message_attention_list);
		View postRow = posts.getChildAt(0);
		assertEquals("雨中的洱海", text(postRow, R.id.context));
		assertEquals("2", text(postRow, R.id.attention_num));

		// The position passed, 1, is the same row read above.
		friends.performItemClick(friendRow, 1, 1);
		Intent chat = shadowOf(main).getNextStartedActivity();
		assertEquals(SecretaryActivity.class.getName(), chat.getComponent().getClassName());
		// The name extra may carry a domain after '@', so only the user part is compared.
		assertEquals("planner003", chat.getStringExtra("name").split("@")[0]);
		// The row's is_planner value Y comes through as planner extra "1", and this conversation
		// opens SecretaryActivity.
		assertEquals("1", chat.getStringExtra("planner"));
		Robolectric.buildActivity(SecretaryActivity.class, chat).setup();
		// Setting up the chat screen is what clears the unread count, so the query runs after
		// setup.
		assertEquals(0, number("select msg_num from userlog where user_name='planner003'"));

		posts.performItemClick(postRow, 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(FeelingDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("f2001", detail.getStringExtra("feelingId"));

		// back on the tab the opened conversation comes first; the other row borrows no preview
		controller.pause().resume();
		waitFor("the opened conversation first", new Callable<Boolean>() {
			public Boolean call() {
				return "张小雨".equals(text(friends.getChildAt(0), R.id.sun_name));
			}
		});
		// Index 1 is now the quiet row, which has no msg_info, so its preview must stay empty
		// rather than show the other row's text.
		assertEquals("", text(friends.getChildAt(1), R.id.sun_info));
	}

	/** A chat with more than 200 stored messages opens on the newest, in both chat screens. */
	@Test
	public void chatOpensOnTheNewestOfManyMessages() {
		TerminalMember me = loginAs("13800000003", "123456");
		// 201 rows, one past 200; the newest must still come last in both chat screens.
		for (int i = 1; i <= 201; i++) {
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("user_main", me.getMemberAccount());
			row.put("msg_people", "planner003");
			row.put("msg_from", "planner003");
			row.put("msg_type", 1);
			row.put("msg_info", "{\"bodyContent\":\"第" + i + "条\",\"fromId\":\"planner003\",\"type\":\"0\"}");
			// Minutes and seconds from i keep msg_time increasing: i=61 gives 08:01:01 and i=201
			// gives 08:03:21, so row 201 is the newest.
			row.put("msg_time", String.format("2020-01-01 08:%02d:%02d", i / 60, i % 60));
			insert("message", row);
		}
		// The name extra is a full address with a domain, the form in which a chat screen receives
		// it.
		Intent intent = new Intent(app, FriendMsgActivity.class).putExtra("name", "planner003@im-server.example");
		assertEquals("第201条", lastMessage(Robolectric.buildActivity(FriendMsgActivity.class, intent).setup().get()));
		// setClass keeps the existing extras; adding planner opens SecretaryActivity on the same
		// stored history.
		intent.setClass(app, SecretaryActivity.class).putExtra("planner", "1");
		assertEquals("第201条", lastMessage(Robolectric.buildActivity(SecretaryActivity.class, intent).setup().get()));
	}

	/**
	 * Builds the view for the adapter's last position directly, so the check does not depend on
	 * which rows the list has laid out or scrolled to.
	 */
	private static String lastMessage(Activity chat) {
		ListView list = (ListView) chat.findViewById(R.id.msg_info_list);
		return text(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), R.id.msg_textinfo);
	}

	/** A chat between two members through Prosody, both ways, from the member's page and from the messages tab; once closed, the unread count rises. */
	@Test
	public void chatsWithAMemberBothWays() throws Exception {
		// Two fresh members. The later one, me, is the one the app sends as, which the fromId
		// assertion below checks.
		TerminalMember them = newMember(null);
		TerminalMember me = newMember(null);
		// Only create() is called on the service controller; keeping it in the field lets
		// closeChat destroy it.
		service = Robolectric.buildService(ChatService.class).create();
		final String peer = them.getMemberAccount();
		other = peer("im-server.example", peer); // the other member's app, logged in as the app logs in
		// The queue is attached before anything is sent, so the chat the app opens is heard from
		// its first message.
		BlockingQueue<Message> inbox = inbox(other);

		final PersonDetailActivity page = Robolectric.buildActivity(PersonDetailActivity.class,
				new Intent(app, PersonDetailActivity.class).putExtra("personId", them.getMemberId())).setup().get();
		// hasOnClickListeners turns true once the page has wired the button, so the click below is
		// not lost.
		waitFor("the chat button", new Callable<Boolean>() {
			public Boolean call() {
				return page.findViewById(R.id.person_chat).hasOnClickListeners();
			}
		});
		click(page, R.id.person_chat);
		ActivityController<FriendMsgActivity> controller = Robolectric.buildActivity(FriendMsgActivity.class, waitForStarted(page)).setup();
		FriendMsgActivity chat = controller.get();
		type(chat, R.id.msg_info, "it's 成都");
		// sendClick is the screen's send handler, called directly with a null view.
		chat.sendClick(null);
		// poll waits up to ten seconds and returns null on timeout, and the next line would then
		// fail with a NullPointerException.
		Message got = inbox.poll(10, TimeUnit.SECONDS);
		MessageBody sent = JSON.parseObject(got.getBody(), MessageBody.class);
		assertEquals("it's 成都", sent.getBodyContent());
		assertEquals(me.getMemberAccount(), sent.getFromId());
		final ListView list = (ListView) chat.findViewById(R.id.msg_info_list);
		// The sent text also appears at position 0 of the screen's own list.
		assertEquals("it's 成都", text(list.getAdapter().getView(0, null, list), R.id.msg_textinfo));

		// Replies to got.getFrom(), the app's full sending address, so the reply reaches this
		// session; fromId is the peer's account.
		send(other, got.getFrom(), peer, "0", "好的");
		waitFor("the reply on screen", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 2;
			}
		});
		// Position 1 is the reply; its head image opens the member page with personId "m" plus the
		// account, matching the fromMemberId that send sets.
		View reply = list.getAdapter().getView(1, null, list);
		assertEquals("好的", text(reply, R.id.msg_textinfo));
		reply.findViewById(R.id.msg_user_image).performClick();
		assertEquals("m" + peer, shadowOf(chat).getNextStartedActivity().getStringExtra("personId"));
		// Both directions are stored in message under the peer's account, and the open screen
		// keeps msg_num at 0.
		assertEquals(2, number("select count(*) from message where msg_people='" + peer + "'"));
		assertEquals(0, number("select msg_num from userlog where user_name='" + peer + "'"));

		// closed: the next message counts as unread; the messages tab shows the count rising
		controller.pause().stop().destroy();
		send(other, got.getFrom(), peer, "0", "明天见");
		waitFor("the unread count", new Callable<Boolean>() {
			public Boolean call() {
				return number("select msg_num from userlog where user_name='" + peer + "'") == 1;
			}
		});
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_message);
		// Sent while the tab is already showing, so the badge must update from 1 to 2 and the
		// preview must change to this latest text.
		send(other, got.getFrom(), peer, "0", "几点？");
		waitFor("the unread badge", new Callable<Boolean>() {
			public Boolean call() {
				ListView friends = (ListView) main.findViewById(R.id.message_friend_list);
				return friends != null && friends.getChildCount() == 1
						&& "2".equals(text(friends.getChildAt(0), R.id.friend_sun_item_msg_num));
			}
		});
		ListView friends = (ListView) main.findViewById(R.id.message_friend_list);
		assertEquals("几点？", text(friends.getChildAt(0), R.id.sun_info));

		// answered from the messages tab: the conversation reaches the other member
		friends.performItemClick(friends.getChildAt(0), 0, 0);
		chat = Robolectric.buildActivity(FriendMsgActivity.class, waitForStarted(main)).setup().get();
		type(chat, R.id.msg_info, "七点");
		chat.sendClick(null);
		// The answer lands in the same inbox queue that was used for the first exchange.
		assertEquals("七点", JSON.parseObject(inbox.poll(10, TimeUnit.SECONDS).getBody(), MessageBody.class).getBodyContent());
	}

	/** Planner chats (the entries that send the "planner" extra) run in SecretaryActivity; a planner's sale card opens its screen. */
	@Test
	public void chatsWithThePlannerInTheSecretaryScreen() throws Exception {
		TerminalMember me = newMember("planner005");
		service = Robolectric.buildService(ChatService.class).create();
		// One connection serves as both planner and other, so closeChat still disconnects it.
		XMPPConnection planner = other = peer("www.apphub.example", "planner005");
		BlockingQueue<Message> inbox = inbox(planner);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.image1);
		// The image1 click opens a popup window whose chat item starts the planner chat.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.chat).performClick();
		Intent intent = waitForStarted(main);
		assertEquals(SecretaryActivity.class.getName(), intent.getComponent().getClassName());

		ActivityController<SecretaryActivity> controller = Robolectric.buildActivity(SecretaryActivity.class, intent).setup();
		SecretaryActivity chat = controller.get();
		type(chat, R.id.msg_info, "想去海岛");
		chat.sendClick(null);
		Message got = inbox.poll(10, TimeUnit.SECONDS);
		// Skips anything in the planner's inbox that did not come from this member's own address;
		// a null poll ends the loop with a NullPointerException.
		while (!got.getFrom().startsWith(me.getMemberAccount() + "@")) {
			got = inbox.poll(10, TimeUnit.SECONDS);
		}
		assertEquals("想去海岛", JSON.parseObject(got.getBody(), MessageBody.class).getBodyContent());
		// Chatting with the planner records is_planner Y on its userlog row.
		assertEquals("Y", string("select is_planner from userlog where user_name='planner005'"));

		// Type "2" marks an image-text card whose body is the card's JSON; its row shows the title
		// and opens SaleProductDetailActivity with the card id as ProductNo.
		ImageTextBody card = new ImageTextBody();
		card.setId("sp1001");
		card.setTitle("普吉岛5日");
		send(planner, got.getFrom(), "planner005", "2", JSON.toJSONString(card));
		final ListView list = (ListView) chat.findViewById(R.id.msg_info_list);
		waitFor("the card on screen", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 2;
			}
		});
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("普吉岛5日", text(row, R.id.title));
		row.findViewById(R.id.imagetext).performClick();
		Intent detail = shadowOf(chat).getNextStartedActivity();
		assertEquals(SaleProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("sp1001", detail.getStringExtra("ProductNo"));
		controller.pause().stop().destroy();
	}

	/** A push about a followed post raises its count (not for the member's own comment), shown on the messages tab. */
	@Test
	public void pushAboutAFollowedPostRaisesItsCount() {
		TerminalMember me = loginAs("13800000004", "123456");
		HashMap<String, Object> post = new HashMap<String, Object>();
		post.put("context", "雨中的洱海");
		post.put("memberId", me.getMemberId());
		post.put("feelingId", "f2001");
		post.put("feelingLocation", "洱海");
		post.put("feelingCity", "大理");
		// Starts at 0 so the final value equals the number of pushes that were counted.
		post.put("feelingNum", 0);
		post.put("isMyself", "N");
		insert("attention", post);

		// Of the four pushes, two from other members about f2001 count, the member's own is
		// ignored and f9999 is not followed, so feelingNum ends at 2.
		push("{\"feelingId\":\"f2001\",\"memberId\":\"m1002\"}");
		push("{\"feelingId\":\"f2001\",\"memberId\":\"m1005\"}");
		push("{\"feelingId\":\"f2001\",\"memberId\":\"" + me.getMemberId() + "\"}");
		push("{\"feelingId\":\"f9999\",\"memberId\":\"m1002\"}");
		assertEquals(2, number("select feelingNum from attention where feelingId='f2001'"));

		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.main_message);
		waitFor("the followed post", new Callable<Boolean>() {
			public Boolean call() {
				ListView posts = (ListView) main.findViewById(R.id.message_attention_list);
				return posts != null && posts.getChildCount() == 1;
			}
		});
		View row = ((ListView) main.findViewById(R.id.message_attention_list)).getChildAt(0);
		assertEquals("2", text(row, R.id.attention_num));
	}

	/** the push stand-in's broadcast of a pass-through message */
	private void push(String payload) {
		Intent intent = new Intent("com.igexin.sdk.action.soltenixapp");
		intent.putExtra("action", 10001);
		intent.putExtra("payload", payload.getBytes());
		app.sendBroadcast(intent);
		// Runs the delivered broadcast on the main looper before returning, so the database checks
		// that follow see its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Every chat the connection learns of, including chats the other side starts, gets a listener
	 * that adds each message to an unbounded thread-safe queue, which tests poll with a timeout.
	 */
	private static BlockingQueue<Message> inbox(XMPPConnection c) {
		final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();
		c.getChatManager().addChatListener(new ChatManagerListener() {
			public void chatCreated(Chat chat, boolean local) {
				chat.addMessageListener(new MessageListener() {
					public void processMessage(Chat c, Message m) {
						received.add(m);
					}
				});
			}
		});
		return received;
	}

	/** what the other side's app sends: a MessageBody of the given type */
	private static void send(XMPPConnection other, String to, String fromId, String type, String content) throws Exception {
		MessageBody body = new MessageBody();
		body.setType(type);
		body.setBodyContent(content);
		body.setFromId(fromId);
		body.setFromMemberId("m" + fromId);
		body.setFromName("阿紫");
		other.getChatManager().createChat(to, null).sendMessage(JSON.toJSONString(body));
	}

	/** the other side of a chat: an XMPP client on the given domain, with an account the test's setup gave it */
	private static XMPPConnection peer(String domain, String user) throws Exception {
		// Port 5222 with TLS required; the host is the same in every call, and only the service
		// domain changes.
		ConnectionConfiguration config = new ConnectionConfiguration("im-server.example", 5222, domain);
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
		XMPPConnection c = new XMPPConnection(config);
		c.connect();
		// A resource built from nanoTime keeps a second login of the same account from clashing
		// with one already open.
		c.login(user, "123456", "test" + System.nanoTime());
		return c;
	}

	/**
	 * Wraps the single row in the list that DatabaseDo.insert takes and closes the database
	 * afterwards.
	 */
	private void insert(String table, HashMap<String, Object> row) {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		rows.add(row);
		DatabaseDo db = new DatabaseDo(app, 0);
		db.insert(false, table, rows);
		db.closeDataBase();
	}

	/**
	 * Throws NumberFormatException when the query matches no row, because string then returns
	 * null.
	 */
	private int number(String sql) {
		return Integer.parseInt(string(sql));
	}

	private String string(String sql) {
		DatabaseDo db = new DatabaseDo(app, 1);
		Cursor c = db.rawQuery(sql, null);
		// Reads only the first column of the first row; the result is null when nothing matches.
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.closeDataBase();
		return value;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
