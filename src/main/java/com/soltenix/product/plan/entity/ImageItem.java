package com.soltenix.product.plan.entity;

import java.io.Serializable;

/**
 * One image of a plan section in PlanViewData.
 */
public class ImageItem implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 图片地址 */
	private String url;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
