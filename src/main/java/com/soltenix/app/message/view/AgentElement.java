/*
 * Serializable holder of three strings (agent code, planner id and switch id) with plain
 * accessors; nothing is validated, so each may be null.
 */
package com.soltenix.app.message.view;

import java.io.Serializable;

/**
 * 代理要素实体
 * */
public class AgentElement implements Serializable {

	/**
	 * Fixed so Java serialization does not compute a UID from the class shape.
	 */
	private static final long serialVersionUID = 1L ;
	
	/**
	 * 代理编号
	 * */
	private String agentCode ;
	
	/**
	 * 设计者编号
	 * */
	private String plannerId; 
	
	private String switchId;

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getPlannerId() {
		return plannerId;
	}

	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}

	public String getSwitchId() {
		return switchId;
	}

	public void setSwitchId(String switchId) {
		this.switchId = switchId;
	}
}
