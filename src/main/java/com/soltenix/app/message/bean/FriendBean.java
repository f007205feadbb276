/*
 * Plain holder for a friend list entry: a name, an info text, an image id, the zhuangtai value and
 * a check flag, each with a getter and setter.
 */
package com.soltenix.app.message.bean;

public class FriendBean {
	private String name;
	private int zhuangtai;
	private int imageid;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getZhuangtai() {
		return zhuangtai;
	}

	public void setZhuangtai(int zhuangtai) {
		this.zhuangtai = zhuangtai;

	}

	public int getImageid() {
		return imageid;
	}

	public void setImageid(int imageid) {
		this.imageid = imageid;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	/**
	 * Declared after the accessors, but these are the fields behind getInfo/setInfo and
	 * isCheck/setCheck above.
	 */
	private String info;
	private boolean check;

}
