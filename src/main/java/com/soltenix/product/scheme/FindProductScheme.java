package com.soltenix.product.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

/**
 * 旅游产品查询 Scheme. An empty country asks for every product.
 */
public class FindProductScheme extends CoreQueryScheme {

	private static final long serialVersionUID = 1L;
	/** 目的地（国家/城市）关键字 */
	private String country;

	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
}
