/*
 * Serializable request carrying only a planner id; the field is package-private, so code in this
 * package can also set it directly.
 */
package com.soltenix.app.message.view;

import java.io.Serializable;

/**
 * 请求代理链接实体
 * */
public class RequestAgentScheme implements Serializable{
	
	private static final long serialVersionUID = 1L ;

	/**
	 * 设计者标识
	 * */
	String plannerId ;

	public String getPlannerId() {
		return plannerId;
	}

	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}
}
