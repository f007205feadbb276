// Stand-in for Getui's com.igexin.sdk.Tag (the push SDK is not available here): a named push tag.
package com.igexin.sdk;

public class Tag {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
