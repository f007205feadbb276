/*
 * Holds the shared fields of a chat message, with the payload typed by the subclass as T, and
 * gives each field a plain getter and setter. Because T must be Serializable, a whole bean,
 * payload included, can be serialized in one step.
 */
package com.soltenix.app.message.bean;

import com.soltenix.app.utils.TimeUtil;

import java.io.Serializable;

public abstract class AbstractMessageBean<T extends Serializable> implements
		Serializable {
	private static final long serialVersionUID = 1L;
	private String from;
	private String to;// 接收人的id
	/**
	 * Stamped once when the bean is built, from the current time formatted by TimeUtil; setDate
	 * overwrites it.
	 */
	private String date = TimeUtil.getTime(System.currentTimeMillis());
	private T content;
	private String j_id;
	private String headImage;
	private String fromId;// 发送者的id
	/**
	 * Read and written by both isComMeg/setComMeg and getMsgType/setMsgType, so the two pairs
	 * always agree.
	 */
	private boolean isComMeg = true;
	private int TYPE = 0;

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public boolean isComMeg() {
		return isComMeg;
	}

	public void setComMeg(boolean isComMeg) {
		this.isComMeg = isComMeg;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}



	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public T getContent() {
		return content;
	}

	public void setContent(T content) {
		this.content = content;
	}

	public String getJ_id() {
		return j_id;
	}

	public void setJ_id(String j_id) {
		this.j_id = j_id;
	}

	public boolean getMsgType() {
		return isComMeg;
	}

	public void setMsgType(boolean isComMsg) {
		this.isComMeg = isComMsg;
	}

	public int getTYPE() {
		return TYPE;
	}

	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

}
