package com.soltenix.cms.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

/**
 * Banner query: a page of banners with the given status.
 */
public class FindBannerScheme extends CoreQueryScheme {

	private static final long serialVersionUID = 1L;
	/** 状态 */
	private String status;

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
