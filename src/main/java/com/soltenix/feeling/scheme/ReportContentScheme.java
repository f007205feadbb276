package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 举报内容: the reason, the feeling, and the message (empty when the feeling itself is reported).
 */
public class ReportContentScheme extends CoreBaseScheme {

	private static final long serialVersionUID = 1L;
	/** 举报理由 */
	private String content;
	/** 描述 */
	private String describe;
	/** 心情id */
	private String feelingId;
	/** 留言id */
	private String messageId;

	public String getContent() {
		return content;
	}
	public String getDescribe() {
		return describe;
	}
	public String getFeelingId() {
		return feelingId;
	}
	public String getMessageId() {
		return messageId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
}
