package com.soltenix.app.message.view;

import java.io.Serializable;

/**
 * 聊天里的产品卡片：标题、简介、图片，点击按 id 打开产品详情。
 */
public class ImageTextBody implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id; // 产品编号
	private String title;
	private String content;
	private String image; // 图片地址
	private String url; // 分享页地址

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
