/*
 * Holds the criteria for searching product plans, adding ten strings to CoreQueryScheme. Nine of
 * them share their names with fields of ProductPlanScheme, and keyWords is the only one with no
 * counterpart there. The class only stores and returns values, so matching rules, such as exact or
 * partial comparison, belong to the code that consumes it.
 */
package com.soltenix.product.plan.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

public class QueryProductPlanScheme extends CoreQueryScheme {
	/*
	 * 产品规划查询条件
	 */
	private static final long serialVersionUID = 1L;
	
	private String companyName;
	private String compnayId;
	private String destination;
	private String destinationCode;
	/**
	 * This is a single string with no splitting here, so whether it holds one term or several is
	 * decided where it is read.
	 */
	private String keyWords;  //关键字
	private String planCode;
	private String plannerId;
	private String plannerName;
	private String status;
	private String title;
	
	public String getCompanyName() {
		return this.companyName;
	}
	public String getCompnayId() {
		return this.compnayId;
	}
	public String getDestination() {
		return this.destination;
	}
	public String getDestinationCode() {
		return this.destinationCode;
	}
	public String getKeyWords() {
		return this.keyWords;
	}
	public String getPlanCode() {
		return this.planCode;
	}
	public String getPlannerId() {
		return this.plannerId;
	}
	public String getPlannerName() {
		return this.plannerName;
	}
	public String getStatus() {
		return this.status;
	}
	public String getTitle() {
		return this.title;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCompnayId(String compnayId) {
		this.compnayId = compnayId;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public void setPlannerId(String plannerId) {
		this.plannerId = plannerId;
	}
	public void setPlannerName(String plannerName) {
		this.plannerName = plannerName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
