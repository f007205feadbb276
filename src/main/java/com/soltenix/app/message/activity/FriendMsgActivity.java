/*
 * Shows one chat with the peer named by the intent's "name" extra, using the local message and
 * userlog tables and the XMPP manager M. initData loads up to 200 stored rows into list, which
 * FriendMsgAdapter renders, and registers a listener that appends incoming messages for this peer.
 * sendClick turns a MessageBody into JSON and sends it through M; only when the send succeeds does
 * it store the message, append it on screen and update the peer's userlog summary row. onResume
 * reconnects and logs in again when the network is up, and onDestroy removes the listener only if
 * it is still the one this screen set.
 */
package com.soltenix.app.message.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.SmiliesEditText;
import com.soltenix.app.message.adapter.FriendMsgAdapter;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.db.DatabaseDo;
import com.soltenix.app.message.service.XMPPServiceManager;
import com.soltenix.app.message.view.MessageBody;
import com.soltenix.app.utils.JsonUtils;
import com.soltenix.app.utils.TimeUtil;
import com.soltenix.app.utils.UleeAppUtil;
import com.soltenix.member.entity.TerminalMember;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 好友聊天界面
 */
public class FriendMsgActivity extends ULBaseActivity {

	/**
	 * Static reference to the most recently initialized instance; initView sets it and nothing
	 * here clears it.
	 */
	public static FriendMsgActivity mInstance = null;

	/**
	 * Backing list shared with msgadapter. initData, the XMPP listener and sendClick all append to
	 * it, and each append is followed by notifyDataSetChanged and a scroll to the last index.
	 */
	private ArrayList<TextMessageBean> list = new ArrayList<TextMessageBean>();

	private SmiliesEditText textinfo;

	private ListView msglist;

	private FriendMsgAdapter msgadapter;

	private TextView messageNickName;

	/**
	 * Peer name from the intent. It is passed raw to M.sendMessage, while database keys use
	 * M.parseName(msg_name).
	 */
	private String msg_name;

	// 消息管理器
	private XMPPServiceManager M = XMPPServiceManager.INSTANCE;

	// 本界面注册的消息监听
	private ULApplication.XmppMsgListener receiver;

	@Override
	public int getLayoutResId() {
		return R.layout.friend_msg_main;
	}

	/**
	 * Captures the peer name and sets AllInfo.username, which initData, the listener and sendClick
	 * later read for queries and message fields.
	 */
	@Override
	public void initView() {
		mInstance = this;
		msg_name = getIntent().getStringExtra("name");
		System.out.println(msg_name);
		// 会员页等入口不设置 username，查询前按当前会员设置
		AllInfo.username = getPerson().getMemberAccount();
	}

	/**
	 * Resets this peer's unread count, loads the stored history into list, then wires the input
	 * and list views.
	 */
	@Override
	public void initData() {
		list.clear();
		DatabaseDo data = new DatabaseDo(getApplicationContext(), 1);
		// Sets msg_num to zero and stamps the current local time on the userlog row keyed by this
		// peer and the current account. The values are concatenated into the SQL rather than
		// bound, so they go through escapeSql.
		data.execSQL("update userlog set msg_num='0' , msg_time=datetime('now', 'localtime') where user_name='"
				+ escapeSql(M.parseName(msg_name)) + "' and user_main='" + escapeSql(AllInfo.username) + "'");
		// The newest 200 rows, listed oldest first.
		Cursor c = data.rawQuery("select * from (select * from message where msg_people=? and user_main=? order by msg_time desc limit 0,200) order by msg_time asc",
				new String[] { M.parseName(msg_name), AllInfo.username });
		while (c.moveToNext()) {
			TextMessageBean msg = new TextMessageBean();
			// Rows sent by the current account get msgType false, and other rows keep the bean's
			// default. For example, msg_from "u1" with username "u1" takes this branch.
			if (c.getString(c.getColumnIndex("msg_from")).equals(AllInfo.username)) {
				msg.setMsgType(false);
			}
			msg.setContent(c.getString(c.getColumnIndex("msg_info")));
			msg.setDate(c.getString(c.getColumnIndex("msg_time")));
			// from and to are filled from the current account and msg_name for every row; the
			// stored msg_from only decides msgType.
			msg.setFrom(AllInfo.username);
			msg.setJ_id(c.getString(c.getColumnIndex("msg_people")));
			msg.setTo(msg_name);
			msg.setTYPE(c.getInt(c.getColumnIndex("msg_type")));

			// A row is kept only if msg_info is non-null, is not the text "null", passes
			// JsonUtils.isGoodJson, and its parsed bodyContent is neither null nor "null". Other
			// rows are skipped without notice.
			if (msg.getContent() != null && !"null".equals(msg.getContent()) && JsonUtils.isGoodJson(msg.getContent())) {
				MessageBody body = JSON.parseObject(msg.getContent(), MessageBody.class);
				// fromId is taken from the body's fromMemberId, not from its fromId.
				msg.setFromId(body.getFromMemberId());
				String context = body.getBodyContent();

				if (context != null && !"null".equals(context)) {
					list.add(msg);
				}
			}
		}
		c.close();
		data.closeDataBase();
		// Stores a new listener in receiver and hands it to the application. onResume does this
		// again with a fresh listener.
		setReceiver();
		textinfo = (SmiliesEditText) findViewById(R.id.msg_info);
		messageNickName = (TextView) findViewById(R.id.message_name);
		messageNickName.setText(getIntent().getStringExtra("nickName"));
		// Touching the input shows the soft keyboard and scrolls to the newest message. Returning
		// false lets the edit text still handle the touch itself.
		textinfo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager inputManager = (InputMethodManager) textinfo.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(textinfo, 0);
				msglist.setSelection(list.size() - 1);
				return false;
			}
		});
		msglist = (ListView) findViewById(R.id.msg_info_list);
		msgadapter = new FriendMsgAdapter(this, list);
		msglist.setAdapter(msgadapter);
		// Opens scrolled to the newest loaded message.
		msglist.setSelection(list.size() - 1);
		// Touching the list hides the keyboard. Returning false keeps the list's normal scrolling.
		msglist.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				return false;
			}
		});
	}

	/**
	 * Each call builds a new listener object and overwrites the receiver field, so onDestroy
	 * compares against the latest one.
	 */
	public void setReceiver() {
		// 监听xmpp消息
		receiver = new ULApplication.XmppMsgListener() {

			@Override
			public void getMsgMessage(TextMessageBean msg) {
				// Null or empty content is ignored. A message is shown when its fromId equals the
				// own member id or the peer's parsed name.
				String info = msg.getContent();
				if (info != null && !"".equals(info)) {
					MessageBody msgInfo = JSON.parseObject(info, MessageBody.class);
					// Both branches append, refresh, scroll and zero an unread count; they differ
					// only in the user_name key, which is the own member id here and the peer's
					// parsed name below. A message that matches neither branch is dropped.
					if ((msgInfo.getFromId()).equals(getPerson().getMemberId())) {
						list.add(msg);
						msgadapter.notifyDataSetChanged();
						msglist.setSelection(list.size() - 1);
						DatabaseDo data = new DatabaseDo(FriendMsgActivity.this, 0);
						data.execSQL("update userlog set msg_num='0' , msg_time=datetime('now', 'localtime') where user_name='"
								+ escapeSql(getPerson().getMemberId()) + "' and user_main='" + escapeSql(AllInfo.username) + "'");
						data.closeDataBase();
					} else if (msgInfo.getFromId().equals(M.parseName(msg_name))) {
						list.add(msg);
						msgadapter.notifyDataSetChanged();
						msglist.setSelection(list.size() - 1);
						DatabaseDo data = new DatabaseDo(FriendMsgActivity.this, 0);
						data.execSQL("update userlog set msg_num='0' , msg_time=datetime('now', 'localtime') where user_name='"
								+ escapeSql(M.parseName(msg_name)) + "' and user_main='" + escapeSql(AllInfo.username) + "'");
						data.closeDataBase();
					}
				}
			}
		};
		ULApplication.mInstance.setOnXmppMsgListener(receiver);
	}
	/**
	 * Refuses blank input with a toast; otherwise builds, sends and records the message.
	 */
	public void sendClick(View v) {
		String info = textinfo.getText().toString().trim();
		// The text is sent and stored as typed (the SQL below escapes quotes itself). Emptiness is
		// tested after trim, so input of only spaces is refused.
		String msgbody = info;
		if (msgbody.length() < 1) {
			Toast.makeText(this, "不能发送空信息。", Toast.LENGTH_SHORT).show();
		} else {
			ULApplication app = getULApplication();
			TerminalMember member = app.getPerson();
			// body is what gets sent and stored. body2 carries the same fields and becomes the
			// copy shown on screen.
			MessageBody body = new MessageBody();
			body.setBodyContent(msgbody);
			body.setFromImage(member.getMemberHead());
			body.setFromName(member.getNickName());
			body.setFromId(member.getMemberAccount());
			body.setDate(TimeUtil.getTime(System.currentTimeMillis()));
			body.setType("0");
			body.setFromMemberId(member.getMemberId());

			MessageBody body2 = new MessageBody();
			body2.setBodyContent(info);
			body2.setFromImage(member.getMemberHead());
			body2.setFromName(member.getNickName());
			body2.setFromId(member.getMemberAccount());
			body2.setDate(TimeUtil.getTime(System.currentTimeMillis()));
			body2.setType("0");
			body2.setFromMemberId(member.getMemberId());
			// 发送并存库的消息
			TextMessageBean msg = new TextMessageBean();
			msg.setMsgType(false);
			msg.setContent(JSON.toJSONString(body));
			msg.setDate(TimeUtil.getTime(System.currentTimeMillis()));
			msg.setFrom(AllInfo.username);
			msg.setTo(msg_name);
			String msg_name = this.msg_name;
			msg.setHeadImage(member.getMemberHead());
			// 界面显示的消息（原文）
			TextMessageBean msg2 = new TextMessageBean();
			msg2.setMsgType(false);
			msg2.setContent(JSON.toJSONString(body2));
			msg2.setDate(TimeUtil.getTime(System.currentTimeMillis()));
			msg2.setFrom(AllInfo.username);
			msg2.setTo(msg_name);
			String toName = this.msg_name;
			msg2.setHeadImage(member.getMemberHead());
			// Sends the JSON of body to the raw msg_name. Everything after this depends on the
			// returned flag, so after a failed send nothing is stored and the typed text stays in
			// the input.
			boolean sent = M.sendMessage(toName, JSON.toJSONString(body));
			if (sent) {
				// A one-row batch for DatabaseDo.insert that maps column names to values.
				ArrayList<HashMap<String, Object>> datalist = new ArrayList<HashMap<String, Object>>();
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("user_main", AllInfo.username);
				map.put("msg_people", M.parseName(msg_name));
				map.put("msg_from", M.parseName(msg.getFrom()));
				map.put("msg_to", M.parseName(toName));
				map.put("msg_type", 0);
				// The table stores the JSON from msg, not the display copy msg2.
				map.put("msg_info", msg.getContent());
				// msg_time comes from TimeUtil.getTime3, while the bean dates above come from
				// TimeUtil.getTime.
				map.put("msg_time", TimeUtil.getTime3(System.currentTimeMillis()));
				datalist.add(map);
				DatabaseDo data = new DatabaseDo(getApplicationContext(), 0);
				data.insert(false, "message", datalist);
				list.add(msg2);
				msgadapter.notifyDataSetChanged();
				msglist.setSelection(list.size() - 1);
				// The input is cleared only after a successful send.
				textinfo.setText("");
				Cursor cur = data.rawQuery("select * from userlog where user_main=? and user_name=?", new String[] { AllInfo.username,
						M.parseName(msg_name) });
				// If no userlog row exists for this account and peer, the map is cleared and
				// reused to insert one. Otherwise the existing row gets the latest content, a zero
				// count and the current time.
				if (!cur.moveToNext()) {
					datalist.clear();
					map.clear();
					map.put("user_name", M.parseName(msg_name));
					map.put("msg_info", msg.getContent());
					map.put("msg_num", 0);
					map.put("user_icon", getIntent().getStringExtra("memberHeader"));
					map.put("user_main", AllInfo.username);
					datalist.add(map);
					// This is put after the map was added to datalist, yet it is still inserted,
					// because datalist holds the same map object.
					map.put("user_nickname", getIntent().getStringExtra("nickName"));
					data.insert(false, "userlog", datalist);
				} else {
					data.execSQL("update userlog set msg_info='" + escapeSql(msg.getContent())
							+ "' ,  msg_num=0 , msg_time=datetime('now', 'localtime') where user_name='" + escapeSql(M.parseName(msg_name))
							+ "' and user_main='" + escapeSql(AllInfo.username) + "'");
				}
				cur.close();
				data.closeDataBase();
			} else {
				Toast.makeText(this, "发送失败,请退出账号重新登录!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 拼接进SQL语句前转义单引号，null 仍按 "null" 拼接
	private static String escapeSql(Object value) {
		// For example, it's becomes it''s, so the value stays inside its single-quoted SQL
		// literal.
		return String.valueOf(value).replace("'", "''");
	}

	public void backClick(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears AllInfo.USERING before the default handling; every key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AllInfo.USERING = null;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 关闭后不再替对方清零未读数
		if (ULApplication.mInstance.xmppMsgListener == receiver) {
			ULApplication.mInstance.setOnXmppMsgListener(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// With a network, it reconnects, logs in and registers a new listener. Without one, it
		// logs out of M.
		if (UleeAppUtil.isNetworkAvailable(this)) {
			isLogin();
			setReceiver();
		} else {
			M.logout();
		}
	}

	/**
	 * Reads the saved id and password from the private "account" preferences (empty strings if
	 * they are absent), then connects and logs in through M. The login flag and AllInfo.username
	 * are set once those calls return.
	 */
	private void isLogin() {
		// 重新登录
		M.connect();
		SharedPreferences sp = getSharedPreferences("account", Context.MODE_PRIVATE);
		String id = sp.getString("id", "");
		String password = sp.getString("password", "");
		M.login(id, password);
		AllInfo.islogin = true;
		AllInfo.username = getULApplication().getPerson().getMemberAccount();
	}
}
