package com.soltenix.app.message.bean;

import java.io.Serializable;

/**
 * 会话列表的一行，对应表 userlog。
 */
public class UserLogBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String userName; // user_name，对方账号
	private int msg_mun; // msg_num，未读条数
	private String userinfo; // msg_info，最后一条消息（MessageBody 的 JSON）
	private String icon; // user_icon，头像
	private String nickName; // user_nickname
	private String isPlanner; // is_planner，Y 为规划师
	private String time; // msg_time，yyyy-MM-dd HH:mm:ss

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getMsg_mun() {
		return msg_mun;
	}

	public void setMsg_mun(int msg_mun) {
		this.msg_mun = msg_mun;
	}

	public String getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(String userinfo) {
		this.userinfo = userinfo;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getIsPlanner() {
		return isPlanner;
	}

	public void setIsPlanner(String isPlanner) {
		this.isPlanner = isPlanner;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
