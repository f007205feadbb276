/*
 * Process-wide holder of one Smack XMPP connection and the managers built on it, reached through
 * INSTANCE. connect builds a configuration that requires TLS and opens the socket. login
 * authenticates, then logined creates the roster, chat, state, account, file, search and
 * roster-exchange managers, attaches every stored listener and only then announces availability.
 * Listeners are kept in vectors so that ones registered before login get attached later, and add
 * and remove also act at once on any manager that already exists. The other methods wrap sending,
 * registration, search, presence lookup and roster groups, mostly reporting failure as false
 * instead of throwing.
 */
package com.soltenix.app.message.service;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.RosterGroup;
import org.jivesoftware.smack.RosterListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Registration;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.ChatState;
import org.jivesoftware.smackx.ChatStateListener;
import org.jivesoftware.smackx.ChatStateManager;
import org.jivesoftware.smackx.Form;
import org.jivesoftware.smackx.ReportedData;
import org.jivesoftware.smackx.RosterExchangeListener;
import org.jivesoftware.smackx.RosterExchangeManager;
import org.jivesoftware.smackx.filetransfer.FileTransferListener;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;
import org.jivesoftware.smackx.search.UserSearchManager;

public class XMPPServiceManager {
	public static final XMPPServiceManager INSTANCE = new XMPPServiceManager();

	final String SERVICE = "im-server.example";
	final int PORT = 5222;
	/**
	 * toJID appends this to addresses that lack a resource; it begins with a slash, so u1@host
	 * becomes u1@host/SMACK.
	 */
	private String resource = "/SMACK";

	private ConnectionConfiguration config;
	private Connection connection;
	private Roster roster;
	private UserSearchManager userSearchManager;
	private ChatManager chatManager;
	private ChatStateManager chatStateManager;
	private AccountManager accountManager;
	private FileTransferManager fileTransferManager;
	private RosterExchangeManager rosterExchangeManager;

	private Vector<RosterListener> rosterListeners = new Vector<RosterListener>();
	private Vector<FileTransferListener> fileTransferListeners = new Vector<FileTransferListener>();
	private Vector<ChatManagerListener> chatManagerListeners = new Vector<ChatManagerListener>();
	private Vector<ChatStateListener> chatStateListeners = new Vector<ChatStateListener>();
	private Vector<RosterExchangeListener> rosterExchangeListeners = new Vector<RosterExchangeListener>();
	/**
	 * Must stay below chatStateListeners. Field initializers run in order, and this listener keeps
	 * the vector it receives, so the vector later filled by addChatStateListener is the one it
	 * iterates.
	 */
	private ListMessageListener listListener = new ListMessageListener(chatStateListeners);
	private Vector<ConnectionListener> connectionListeners = new Vector<ConnectionListener>();

	protected XMPPServiceManager() {
	}

	/**
	 * 链接上xmpp服务
	 */
	public boolean connect() {
		try {
			// Disconnects any previous connection first. Any exception, from here or from the
			// socket connect, is caught and reported as false.
			logout();// just in case if.
			config = new ConnectionConfiguration(SERVICE, PORT);
			config.setSendPresence(false);// 上线信息在 logined() 注册完监听之后再发送
			config.setRosterLoadedAtLogin(true);// 是否需要装载联系人列表
			config.setSASLAuthenticationEnabled(true);
			config.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
			connection = new XMPPConnection(config);
			connection.connect();
			connected();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * 链接成功之后的动作
	 */
	protected void connected() {
		// Connection listeners live on the connection object, which each connect replaces, so the
		// stored list is attached again every time.
		for (ConnectionListener i : connectionListeners) {
			connection.addConnectionListener(i);
		}
	}

	/**
	 * 登陆xmpp服务器
	 */
	public boolean login(String username, String password) {
		boolean _b = false;
		try {
			// Connects only when needed. If that connect fails, connection may be null or closed,
			// the login call below throws, and the empty catch turns that into false.
			if (connection == null || !connection.isConnected()) {
				connect();
			}
			connection.login(username, password);
			logined();
			_b = true;
		} catch (Exception e) {
		}

		return _b;
	}

	/**
	 * 登陆成功后的动作
	 */
	protected void logined() {
		// Each login rebuilds these managers from the current connection, so the listeners stored
		// in the vectors are added again to the new instances. Message listeners are not attached
		// here: they reach chats through listListener, and chat-state listeners through the vector
		// it shares.
		roster = connection.getRoster();// 获取联系人列表
		chatManager = connection.getChatManager();// 获取聊天管理
		chatStateManager = ChatStateManager.getInstance(connection);// 获取状态管理
		accountManager = connection.getAccountManager();// 账户管理
		fileTransferManager = new FileTransferManager(connection);// 文件传输管理
		userSearchManager = new UserSearchManager(connection);// 用户搜索管理
		rosterExchangeManager = new RosterExchangeManager(connection);// 联系人交换管理

		for (RosterListener l : rosterListeners) {
			roster.addRosterListener(l);
		}
		for (ChatManagerListener l : chatManagerListeners) {
			chatManager.addChatListener(l);
		}
		for (FileTransferListener l : fileTransferListeners) {
			fileTransferManager.addFileTransferListener(l);
		}
		for (RosterExchangeListener l : rosterExchangeListeners) {
			rosterExchangeManager.addRosterListener(l);
		}
		connection.sendPacket(new Presence(Presence.Type.available));
	}

	/**
	 * 注册用户
	 * 
	 * @param loginuser
	 * @param pwd
	 * @return
	 */
	public int RegistUser(String loginuser, String pwd) {
		// Result codes: 0 means no reply within the packet reply timeout, 1 means the server
		// returned RESULT, 2 means an error whose text is conflict(409), and 3 means any other
		// error.
		int result = 0;
		Registration reg = new Registration();
		reg.setType(IQ.Type.SET);// 注册用到set
		// Requires connect to have run, since getConnection returns null before that.
		reg.setTo(this.getConnection().getServiceName());
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("username", loginuser);
		attributes.put("password", pwd);
		attributes.put("android", "geolo_createUser_android");
		reg.setAttributes(attributes);

		// The collector matches the reply by packet id and is created before sending, so a fast
		// reply cannot arrive unseen.
		PacketFilter filter = new AndFilter(new PacketIDFilter(
				reg.getPacketID()), new PacketTypeFilter(IQ.class));
		PacketCollector collector = getConnection().createPacketCollector(
				filter);
		getConnection().sendPacket(reg);
		IQ packetresult = (IQ) collector.nextResult(SmackConfiguration
				.getPacketReplyTimeout());
		// 停止请求
		collector.cancel();
		// 判断请求的回复内容
		if (packetresult != null) {
			if (packetresult.getType() == IQ.Type.ERROR) {
				if (packetresult.getError().toString()
						.equalsIgnoreCase("conflict(409)")) {
					result = 2; // 用户已经存在
				} else {
					result = 3;
				}
			} else if (packetresult.getType() == IQ.Type.RESULT) {
				result = 1; // 注册成功
			}
		}
		return result;
	}

	public void logout() {
		if (connection != null) {
			connection.disconnect();
		}
	}

	public boolean changeMyState(ChatState _state, Chat _mychat) {
		boolean _b = false;
		try {
			// Before login chatStateManager is null; the resulting exception is caught and
			// reported as false.
			chatStateManager.setCurrentState(_state, _mychat);
			_b = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _b;
	}

	/**
	 * 简单工具方法，为了处理不同服务器，加上服务器后缀
	 * 
	 * @param to
	 * @return
	 */
	private String toJID(String to) {
		// Examples: u1 becomes u1@<service name>/SMACK, u1@host becomes u1@host/SMACK, and
		// u1@host/pad is kept as it is. The resource search starts after the at sign, so a slash
		// in the local part is not taken as a resource.
		int aIdx = to.indexOf("@");
		if (aIdx < 0) {
			String h = connection.getServiceName();// 获取当前服务器域名
			to = to + "@" + h + resource;
		} else {
			int rIdx = to.indexOf("/", aIdx + 1);// 判断是否含有资源
			if (rIdx < 0) {
				to += resource;
			}
		}

		return to;
	}

	/**
	 * 解析用户名称
	 * 
	 * @param jid
	 * @return
	 */
	public String parseName(String jid) {
		// Returns the local part, for example u1 from u1@host/SMACK. Input without an at sign is
		// returned whole, and null stays null.
		if (jid == null) {
			return null;
		}
		int idx = jid.indexOf("@");
		if (idx >= 0) {
			return jid.substring(0, idx);

		}
		return jid;
	}

	protected Chat getChat(String to) {
		// Passing listListener here means replies on this chat reach every registered message
		// listener. ChatService.chatCreated checks for it so it is not added twice.
		return chatManager.createChat(to, listListener);
	}

	public boolean sendMessage(String to, String message) {
		boolean _b = false;
		try {
			// A new chat object is created for each send. Any failure, including a null
			// chatManager before login, yields false.
			to = toJID(to);
			Chat chat = getChat(to);
			chat.sendMessage(message);
			_b = true;
		} catch (Exception ex) {

		}
		return _b;
	}

	public boolean sendFile(String to, File file, String id) {
		boolean _b = false;
		try {
			OutgoingFileTransfer oft = fileTransferManager
					.createOutgoingFileTransfer(toJID(to));
			oft.sendFile(file, id);
			// Blocks the calling thread until the transfer reports done, checking again after each
			// wait on the transfer object returns.
			while (!oft.isDone()) {
				synchronized (oft) {
					oft.wait();
				}
			}
			_b = true;
		} catch (Exception ex) {
			_b = false;
			ex.printStackTrace();
		}
		return _b;
	}

	public Set<ReportedData.Row> search(Map<String, String> argMap) {
		try {
			// A fresh search manager is made on each call, replacing the one created at login.
			userSearchManager = new UserSearchManager(connection);
			Collection<String> ss = new HashSet<String>();
			// Only one service is queried: the search subdomain of the server, for example
			// search.host for host.
			ss.add("search." + getConnection().getServiceName());// 获取到search开头的域名
			Set<ReportedData.Row> result = new HashSet<ReportedData.Row>();

			for (String sn : ss) {
				try {
					Form f = userSearchManager.getSearchForm(sn);// 获取搜索表单
					Form f2 = f.createAnswerForm();// 创建一个检索表单

					// Each map key is switched on as a field to search in, while the shared search
					// field takes each value in turn. With several entries, the last value
					// iterated is the text that gets searched.
					for (Map.Entry<String, String> e : argMap.entrySet()) {
						f2.setAnswer(e.getKey(), true);
						f2.setAnswer("search", e.getValue());
					}
					ReportedData rs = userSearchManager.getSearchResults(f2,
							sn);
					Iterator<ReportedData.Row> rs2 = rs.getRows();
					while (rs2.hasNext()) {
						result.add(rs2.next());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public Set<ReportedData.Row> search(String n) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("Username", n);
		return search(m);// 获取搜索结果
	}

	public boolean isOnline(String jid) {
		if (roster != null) {
			// Looks up presence under the full JID from toJID and returns false before login. Only
			// the type is checked, not the mode, so a contact whose available presence carries an
			// away mode still counts as online.
			Presence p = roster.getPresence(toJID(jid));
			if (p != null) {
				Presence.Type t = p.getType();
				if (t == Presence.Type.available) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean addGroup(String groupName) {
		boolean _b = false;
		try {
			System.out.println("addGroup(groupName:" + groupName + ")");
			if (roster != null) {
				roster.createGroup(groupName);
				_b = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _b;
	}

	public boolean removeGroup(String groupName) {
		throw new UnsupportedOperationException("暂不支持删除组，可能后期会有实现");
	}

	public boolean setGroupName(String oldName, String newName) {
		boolean _b = false;
		try {
			if (roster != null) {
				// Renames an existing group only; an unknown old name returns false.
				RosterGroup g = roster.getGroup(oldName);
				if (g != null) {
					g.setName(newName);
					_b = true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _b;
	}

	public boolean removeFromGroup(String jid, String groupName) {
		boolean _b = false;
		try {
			if (roster != null) {
				RosterGroup g = roster.getGroup(groupName);
				if (g != null) {
					RosterEntry e = roster.getEntry(StringUtils.parseBareAddress(toJID(jid)));// 联系人按不带资源的JID保存
					if (e != null) {
						g.removeEntry(e);
						_b = true;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _b;
	}

	public boolean addToGroup(String jid, String nickname, String groupName) {
		// Starts true and is set to false on each failure path: no roster, contact already in the
		// group, or an exception.
		boolean _b = true;

		System.out.println("addToGroup(jid:" + jid + ",groupName:" + groupName
				+ ")");
		try {
			if (roster != null) {
				RosterGroup g = roster.getGroup(groupName);
				// A missing group is created first so the new entry can be filed under it.
				if (g == null) {
					g = roster.createGroup(groupName);
				}

				// Membership is checked with both the raw argument and the full JID. The entry
				// itself is created under the bare address, so u1 becomes u1@<service name>.
				if (g.contains(jid) == false && g.contains(toJID(jid)) == false) {
					roster.createEntry(StringUtils.parseBareAddress(toJID(jid)), nickname,
							new String[] { g.getName() });
				} else {
					_b = false;
				}
			} else {
				_b = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			_b = false;
		}
		return _b;
	}

	/**
	 * Message listeners need no connection: they join listListener, which each chat from getChat
	 * and chatCreated carries.
	 */
	public void addMessageListener(MessageListener l) {
		listListener.addMessageListener(l);
	}

	public void addRosterListener(RosterListener l) {
		rosterListeners.add(l);
		// Stored for the next login, and attached now if a roster already exists so the current
		// session also hears it.
		if (roster != null) {
			roster.addRosterListener(l);
		}
	}

	public void addChatManagerListener(ChatManagerListener l) {
		chatManagerListeners.add(l);
		if (chatManager != null) {
			chatManager.addChatListener(l);
		}
	}

	public void addFileTransferListener(FileTransferListener l) {
		fileTransferListeners.add(l);
		if (fileTransferManager != null) {
			fileTransferManager.addFileTransferListener(l);
		}
	}

	public void addChatStateListener(ChatStateListener l) {
		// Only stored here, because listListener reads this vector directly.
		chatStateListeners.add(l);
	}

	public void addRosterExchangeListener(RosterExchangeListener l) {
		rosterExchangeListeners.add(l);
		if (rosterExchangeManager != null) {
			rosterExchangeManager.addRosterListener(l);
		}
	}

	public void addConnectionListener(ConnectionListener l) {
		if (l != null) {
			connectionListeners.add(l);
			// isConnected dereferences connection, hence the null check first. When offline, the
			// listener is attached by connected on the next connect.
			if (connection != null && isConnected()) {
				connection.addConnectionListener(l);
			}
		}
	}

	public void removeMessageListener(MessageListener l) {
		listListener.removeMessageListener(l);
	}

	public void removeRosterListener(RosterListener l) {
		rosterListeners.remove(l);
		if (roster != null) {
			roster.removeRosterListener(l);
		}
	}

	public void removeChatManagerListener(ChatManagerListener l) {
		chatManagerListeners.remove(l);
		if (chatManager != null) {
			chatManager.removeChatListener(l);
		}
	}

	public void removeFileTransferListener(FileTransferListener l) {
		fileTransferListeners.remove(l);
		if (fileTransferManager != null) {
			fileTransferManager.removeFileTransferListener(l);
		}
	}

	public void removeChatStateListener(ChatStateListener l) {
		chatStateListeners.remove(l);
	}

	public void removeRosterExchangeListener(RosterExchangeListener l) {
		rosterExchangeListeners.remove(l);
		if (rosterExchangeManager != null) {
			rosterExchangeManager.removeRosterListener(l);
		}
	}

	public void removeConnectionListener(ConnectionListener l) {
		connectionListeners.remove(l);
		if (connection != null) {
			connection.removeConnectionListener(l);
		}
	}

	public ConnectionConfiguration getConfig() {
		return config;
	}

	public Connection getConnection() {
		return connection;
	}

	public Roster getRoster() {
		return roster;
	}

	public UserSearchManager getUserSearchManager() {
		return userSearchManager;
	}

	public ChatManager getChatManager() {
		return chatManager;
	}

	public ChatStateManager getChatStateManager() {
		return chatStateManager;
	}

	public AccountManager getAccountManager() {
		return accountManager;
	}

	public FileTransferManager getFileTransferManager() {
		return fileTransferManager;
	}

	public Vector<RosterListener> getRosterListeners() {
		return rosterListeners;
	}

	public Vector<FileTransferListener> getFileTransferListeners() {
		return fileTransferListeners;
	}

	public Vector<ChatManagerListener> getChatManagerListeners() {
		return chatManagerListeners;
	}

	public ListMessageListener getListMessageListener() {
		return listListener;
	}

	public Vector<ChatStateListener> getChatStateListeners() {
		return chatStateListeners;
	}

	public Vector<RosterExchangeListener> getRosterExchangeListeners() {
		return rosterExchangeListeners;
	}

	public Vector<ConnectionListener> getConnectionListeners() {
		return connectionListeners;
	}

	/**
	 * Needs connect to have run, since connection is used here without a null check.
	 */
	public boolean isConnected() {
		return connection.isConnected();
	}

	public boolean isLogined() {
		return connection.isAuthenticated();
	}

	public String getResource() {
		return resource;
	}

	/**
	 * Affects only JIDs that toJID builds afterwards. toJID appends the value directly, so it
	 * needs its leading slash, as the default has.
	 */
	public void setResource(String resource) {
		this.resource = resource;
	}

}
