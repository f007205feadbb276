/*
 * Application subclass that, on start, loads the saved member from PersonInfo.txt, starts Baidu
 * location updates, installs the crash handler, starts ChatService and registers a receiver for
 * chat broadcasts. It holds process-wide state reached through the static mInstance: the current
 * member, a customer service ID, the latest location fix, and the message list with its adapter.
 * Incoming text messages pass from MsgReceiver to getMsgMessage and on to the XmppMsgListener set
 * last. Other payload types are ignored.
 */
package com.soltenix.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONReader;
import com.alibaba.fastjson.JSONWriter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.soltenix.app.message.adapter.FriendNowAdapter;
import com.soltenix.app.message.bean.AllInfo;
import com.soltenix.app.message.bean.BeanWrapper;
import com.soltenix.app.message.bean.TextMessageBean;
import com.soltenix.app.message.bean.UserLogBean;
import com.soltenix.app.message.service.ChatService;
import com.soltenix.app.utils.CrashHandler;
import com.soltenix.member.entity.TerminalMember;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class ULApplication extends Application {

	private static final String filePath = "/com/soltenix/app/";
	private static Logger log = LogManager.getLogger(ULApplication.class);
	/**
	 * Assigned near the end of onCreate, so getInstance returns null before then.
	 */
	public static ULApplication mInstance = null;
	private ArrayList<UserLogBean> msglist;
	private FriendNowAdapter msgadapter;

	/**
	 * Registered in onCreate for AllInfo.ACTION_KEY and unregistered by removeReceiver.
	 */
	public BroadcastReceiver MsgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Expects the MESSAGE_KEY extra to be a BeanWrapper. Only TextMessageBean payloads are
			// passed on.
			BeanWrapper<Serializable> bean = (BeanWrapper<Serializable>) intent.getSerializableExtra(AllInfo.MESSAGE_KEY);
			Serializable t = bean.get();
			if (t instanceof TextMessageBean) {
				TextMessageBean b = (TextMessageBean) t;
				getMsgMessage(b);
			}
		}
	};

	
	/**
	 * Holds a single listener: each setOnXmppMsgListener call replaces the last, and messages that
	 * arrive while it is null are dropped.
	 */
	public XmppMsgListener xmppMsgListener;
	public interface XmppMsgListener{
		void getMsgMessage(TextMessageBean msg);
	}
	private void getMsgMessage(TextMessageBean msg) {
		if (xmppMsgListener != null) {
			xmppMsgListener.getMsgMessage(msg);
		}
	}
	public void setOnXmppMsgListener(XmppMsgListener xmppMsgListener) {
		this.xmppMsgListener = xmppMsgListener;
	}
	public static ULApplication getInstance() {
		return mInstance;
	}

	public ArrayList<UserLogBean> getMsglist() {

		return msglist;
	}

	public void setMsglist(ArrayList<UserLogBean> msglist) {
		this.msglist = msglist;
	}

	public FriendNowAdapter getMsgadapter() {
		return msgadapter;
	}

	public void setMsgadapter(FriendNowAdapter msgadapter) {
		this.msgadapter = msgadapter;
	}

	/**
	 * Calling this again without registering again makes Android throw IllegalArgumentException.
	 */
	public void removeReceiver(){
		unregisterReceiver(MsgReceiver);
	}
	

	
	/**
	 * Loaded from PersonInfo.txt in onCreate and kept in step with that file by setPerson and
	 * clearPerson. It is null when nothing is saved or the read failed.
	 */
	private TerminalMember person;
	
	public TerminalMember getPerson() {
		return person;
	}
	
	/**
	 * 客服ID
	 */
	private String customerServiceId;

	public String getCustomerServiceId() {
		return customerServiceId;
	}
	public void setCustomerServiceId(String customerServiceId) {
		this.customerServiceId = customerServiceId;
	}
	
	/**
	 * 百度地图管理
	 */
	private LocationClient location;
	private LocationClientOption locationOption;
	public LocationClient getLocation() {
		return location;
	}
	public void setLocation(LocationClient location) {
		this.location = location;
	}
	private String locationCity;
	/**
	 * Latitude and longitude stay 0.0 and the city stays null until MyLocationListener gets its
	 * first fix.
	 */
	private double latitude;
	private double longitude;
	public String getLocationCity() {
		return locationCity;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}

	@Override
	public void onCreate() {
		person = readLocalPerson();
		this.InitLocation();
		CrashHandler crashHandler = CrashHandler.getInstance(); 
        crashHandler.init(this);

		Intent it = new Intent(this, ChatService.class);
		startService(it);
		msglist = new ArrayList<UserLogBean>();
		msgadapter=new FriendNowAdapter(getApplicationContext(), msglist);
		mInstance = this;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(AllInfo.ACTION_KEY);
		// Only broadcasts from senders holding this permission reach MsgReceiver.
		registerReceiver(MsgReceiver, intentFilter, Manifest.permission.app, null);
		super.onCreate();
	}

	/**
	 * 设置相关参数
	 */
	private void InitLocation() {
		Context context = getApplicationContext();
		locationOption = new LocationClientOption();
		locationOption
				.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// Asks the Baidu SDK for GCJ-02 coordinates, so latitude and longitude are in that datum.
		locationOption.setCoorType("gcj02");
		// The span is in milliseconds: 10000 requests a fix about every 10 seconds.
		locationOption.setScanSpan(10000);
		// Needed for getCity to return a city name in MyLocationListener.
		locationOption.setIsNeedAddress(true);
		location = new LocationClient(context, locationOption);
		location.registerLocationListener(new MyLocationListener());
		location.start();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * 从本地文件读取用户信息
	 * 
	 * @return
	 */
	private TerminalMember readLocalPerson() {
		try {
			// App-private file; setPerson and clearPerson use the same name.
			String fileName = getFileStreamPath("PersonInfo.txt").getPath();
			File f = new File(fileName);
			if (f.exists()) {
				JSONReader reader = new JSONReader(new FileReader(fileName));
				String json;
				try {
					// setPerson stores the member's JSON text as a quoted JSON string, so
					// readObject yields that String. Its toString gives back the member JSON for
					// parseObject.
					json = reader.readObject().toString();
				} finally {
					reader.close();
				}
				return JSON.parseObject(json, TerminalMember.class);
			}
		} catch (Exception e) {
			// Any read or parse failure is logged and treated as no saved member.
			log.error(e.getMessage(), e);
		}
		return null;
	}
	/**
	 * 获得文件路径。如果文件夹不存在会自动创建。如果是用来保存文件，请注意手动关闭过程中的流，以免出错
	 * @param fileName 名称
	 * @return 文件
	 */
	public String getFile(String fileName) {
		// Builds <external storage>/com/soltenix/app/ + "/" + fileName and creates the folder if
		// it is absent. The file itself is not created.
		StringBuffer sb = new StringBuffer(Environment.getExternalStorageDirectory().toString());
		sb.append(filePath);
		File dir = new File(sb.toString());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		sb.append("/");
		sb.append(fileName);
		return sb.toString();
	}
	/**
	 * 将Person保存到本地文件
	 * @param member
	 */
	public void setPerson(TerminalMember member) {
		try {
			// The cached member is replaced before the write, so it holds the new value even if
			// writing fails with an IOException.
			person = member;
			String memberInfo = JSON.toJSONString(member);
            String fileName = getFileStreamPath("PersonInfo.txt").getPath();
            JSONWriter writer = new JSONWriter(new FileWriter(fileName));
            // Writes the JSON text as a string value; readLocalPerson unwraps it before parsing.
            writer.writeObject(memberInfo);
            writer.close();
            
		} catch (IOException e) {
			log.error(e.getMessage(), e);
		}
	}

	
	/**
	 * Clears the cached member and deletes the file, so the next start loads no member.
	 */
	public void clearPerson(){
		person=null;
		String fileName = getFileStreamPath("PersonInfo.txt").getPath();
		File file = new File(fileName);
		if(file.exists()){
			file.delete();
		}
	}
	
	
	
	/**
	 * Writes each fix into the application's fields; the getters return whatever the latest
	 * callback stored.
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			locationCity = location.getCity();
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			System.out.println(location.getCity() + "度" + location.getLatitude()
					+ "二" + location.getLongitude() + "");
		}

	}

}
