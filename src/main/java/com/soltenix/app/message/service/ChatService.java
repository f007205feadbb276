/*
 * Android service that connects the XMPP layer to the rest of the app. On creation it registers
 * itself with the shared XMPPServiceManager for connection, chat, file, message, roster,
 * chat-state and roster-exchange events, and on destruction it removes the same seven
 * registrations. Incoming chat messages reach processMessage through the manager's
 * ListMessageListener. Messages that pass its checks are written to the local message and userlog
 * tables and then rebroadcast through handleMessage. Presence changes are rebroadcast the same
 * way, and most other callbacks are empty.
 */
package com.soltenix.app.message.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.soltenix.app.ULApplication;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.bean.BeanWrapper;
import com.soltenix.app.message.bean.PresenceMessageBean;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.ChatState;
import org.jivesoftware.smackx.ChatStateListener;
import org.jivesoftware.smackx.RosterExchangeListener;
import org.jivesoftware.smackx.filetransfer.FileTransferListener;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;

public class ChatService extends Service implements FileTransferListener,
		MessageListener, ChatManagerListener, RosterListener,
		ChatStateListener, RosterExchangeListener, ConnectionListener {

	/**
	 * Shared singleton that keeps each listener in a list and attaches it to the Smack managers
	 * once they exist after login, so registering here works before any connection is open.
	 */
	private static XMPPServiceManager M = XMPPServiceManager.INSTANCE;

	public void onCreate() {
		super.onCreate();
		// 初始化个推
		PushManager.getInstance().initialize(this.getApplicationContext());
		M.addConnectionListener(this);
		M.addChatManagerListener(this);
		M.addFileTransferListener(this);
		M.addMessageListener(this);
		M.addRosterListener(this);
		M.addChatStateListener(this);
		M.addRosterExchangeListener(this);
	}

	public void onStart(Intent intent, int statertId) {
		super.onStart(intent, statertId);
	}

	@Override
	public void chatCreated(Chat chat, boolean arg1) {
		// Chats opened by the remote side are created without the combined listener, so adding it
		// here routes their messages to processMessage. The contains check avoids a second copy on
		// chats that getChat already created with it.
		MessageListener l = M.getListMessageListener();
		if (!chat.getListeners().contains(l))
			chat.addMessageListener(l);
	}

	@Override
	public void processMessage(Chat hisChat, Message arg1) {
		// A body that is not JSON makes parseObject throw. The exception goes up to
		// ListMessageListener, which prints it and moves on to the next listener.
		MessageBody msgBody = JSON.parseObject(arg1.getBody(),
				MessageBody.class);
		if (msgBody == null || "3".equals(msgBody.getType()) || "4".equals(msgBody.getType())) {// 无正文（如聊天状态）时不处理
			return;
		}
		// Only senders whose id is exactly 11 characters long, or equal to the person's default
		// service provider, are stored and broadcast. All other messages are dropped without
		// notice.
		if (msgBody.getFromId().length() == 11
				|| msgBody
						.getFromId()
						.equals(ULApplication.mInstance.getPerson()
								.getDefaultServiceProvider())) {
			TextMessageBean chat = new TextMessageBean();
			chat.setMsgType(true);
			chat.setJ_id(msgBody.getFromId());
			// 头像点击按发送者会员id打开会员页，与聊天记录一致
			chat.setFromId(msgBody.getFromMemberId());
			chat.setFrom(M.parseName(arg1.getFrom()));
			chat.setTo(arg1.getTo());
			chat.setContent(arg1.getBody());
			chat.setTYPE(1);

			chat.setDate(TimeUtil.getTime(System.currentTimeMillis()));

			ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
			HashMap<String, Object> datamap = new HashMap<String, Object>();
			datamap.put("user_main", AllInfo.username);
			datamap.put("msg_people", M.parseName(msgBody.getFromId()));
			if (M.parseName(msgBody.getFromId()).equals(
					ULApplication.mInstance.getPerson()
							.getDefaultServiceProvider())) {
				// Stores the full sender address, resource included, of the default service
				// provider as the customer service id.
				ULApplication.mInstance.setCustomerServiceId(arg1.getFrom());
			}
			datamap.put("msg_from", M.parseName(arg1.getFrom()));
			datamap.put("msg_to", M.parseName(arg1.getTo()));
			datamap.put("msg_type", 1);
			datamap.put("msg_info", arg1.getBody());
			datamap.put("msg_time", TimeUtil.getTime3(System.currentTimeMillis()));
			data.add(datamap);
			DatabaseDo dbDate = new DatabaseDo(getApplicationContext(), 0);
			dbDate.insert(false, "message", data);

			// Updates or inserts the conversation summary. An existing userlog row for this sender
			// and user gets the latest body, msg_num plus one and the current local time;
			// otherwise a new row starts with msg_num 1.
			Cursor cursor = dbDate
					.rawQuery(
							"select * from userlog where user_name=? and user_main=?",
							new String[] { M.parseName(msgBody.getFromId()),
									AllInfo.username });

			if (cursor.moveToFirst()) {
				// Values are joined straight into the SQL text, so each one goes through escapeSql
				// first: a body of it's becomes it''s inside the quotes.
				dbDate.execSQL("update userlog set msg_info='"
						+ escapeSql(arg1.getBody())
						+ "' ,  msg_num=msg_num+1 ,"
						+ " msg_time=datetime('now', 'localtime') where user_name='"
						+ escapeSql(M.parseName(msgBody.getFromId()))
						+ "' and user_main='" + escapeSql(AllInfo.username) + "'");
			} else {
				// The same list and map are reused for the insert, so they are cleared first to
				// drop the message-table columns.
				data.clear();
				datamap.clear();
				datamap.put("user_name", M.parseName(msgBody.getFromId()));
				// 是否为策划
				if (msgBody
						.getFromId()
						.equals(ULApplication.mInstance.getPerson()
								.getDefaultServiceProvider())) {
					datamap.put("is_planner", "Y");
				} else {
					datamap.put("is_planner", "N");
				}
				datamap.put("msg_info", arg1.getBody());
				datamap.put("msg_num", 1);
				datamap.put("user_icon", msgBody.getFromImage());
				datamap.put("user_main", AllInfo.username);
				datamap.put("user_nickname", msgBody.getFromName());
				data.add(datamap);
				dbDate.insert(false, "userlog", data);
			}
			cursor.close();
			dbDate.closeDataBase();
			BeanWrapper<TextMessageBean> bw = new BeanWrapper<TextMessageBean>(
					chat);
			handleMessage(bw);
		}

	}

	// Doubles single quotes so the value stays inside an SQL string literal
	private static String escapeSql(String value) {
		// Null comes back as null, and the string concatenation in processMessage then writes it
		// as the four letters null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Single exit for both chat and presence events. The wrapper travels as an extra under
	 * AllInfo.MESSAGE_KEY in a broadcast with action AllInfo.ACTION_KEY, so any receiver
	 * registered for that action gets both kinds.
	 */
	protected void handleMessage(BeanWrapper<?> bw) {
		Intent intent = new Intent();
		intent.setAction(AllInfo.ACTION_KEY);
		intent.putExtra(AllInfo.MESSAGE_KEY, bw);
		sendBroadcast(intent);
	}

	@Override
	public void fileTransferRequest(FileTransferRequest arg0) {
	}

	@Override
	public void entriesAdded(Collection<String> arg0) {
	}

	@Override
	public void entriesDeleted(Collection<String> arg0) {
	}

	@Override
	public void entriesUpdated(Collection<String> arg0) {
	}

	@Override
	public void presenceChanged(Presence arg0) {
		PresenceMessageBean b = new PresenceMessageBean();
		// Only the presence type, sender and recipient are forwarded; the status text and mode are
		// not copied.
		b.setContent(arg0.getType());
		b.setFrom(arg0.getFrom());
		b.setTo(arg0.getTo());

		BeanWrapper<PresenceMessageBean> bw = new BeanWrapper<PresenceMessageBean>(
				b);
		handleMessage(bw);
	}

	@Override
	public void entriesReceived(String arg0, Iterator arg1) {
	}

	@Override
	public void stateChanged(Chat chat, ChatState state) {
	}

	@Override
	public void onDestroy() {
		// Mirrors onCreate, so the manager's lists and the live Smack managers stop calling this
		// destroyed service.
		M.removeConnectionListener(this);
		M.removeChatManagerListener(this);
		M.removeFileTransferListener(this);
		M.removeMessageListener(this);
		M.removeRosterListener(this);
		M.removeChatStateListener(this);
		M.removeRosterExchangeListener(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means clients can start this service but cannot bind to it.
		return null;
	}

	@Override
	public void connectionClosed() {
	}

	@Override
	public void connectionClosedOnError(Exception e) {
	}

	@Override
	public void reconnectingIn(int seconds) {
	}

	@Override
	public void reconnectionFailed(Exception e) {
	}

	@Override
	public void reconnectionSuccessful() {
	}

}
