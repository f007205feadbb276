package com.soltenix.app.message.view;

import java.io.Serializable;

/**
 * XMPP 消息体，以 JSON 放在 Message 的 body 里。
 * type：0 文字，1 产品（bodyContent 为 ImageTextBody 的 JSON），2 促销产品，
 * 3 选择规划师、4 更换规划师的通知（bodyContent 为会员的 JSON，聊天界面不显示）。
 */
public class MessageBody implements Serializable {

	private static final long serialVersionUID = 1L;
	private String type;
	private String bodyContent; // 消息内容
	private String fromId; // 发送者账号或规划师id
	private String fromMemberId; // 发送者会员id
	private String fromName; // 发送者昵称
	private String fromImage; // 发送者头像
	private String date; // 发送时间

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBodyContent() {
		return bodyContent;
	}

	public void setBodyContent(String bodyContent) {
		this.bodyContent = bodyContent;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getFromMemberId() {
		return fromMemberId;
	}

	public void setFromMemberId(String fromMemberId) {
		this.fromMemberId = fromMemberId;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getFromImage() {
		return fromImage;
	}

	public void setFromImage(String fromImage) {
		this.fromImage = fromImage;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
