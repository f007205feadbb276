/*
 * Holds the criteria for looking up product plan comments, adding four strings to CoreQueryScheme:
 * sn, planCode, commentator and commentaId, each named after a field of ProductPlanComment. It
 * only stores them, and how null or empty criteria are treated is up to the code that reads this
 * object.
 */
package com.soltenix.product.plan.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

public class QueryProductPlanCommentScheme extends CoreQueryScheme {	
	private static final long serialVersionUID = 7373457065832159869L;
	
	private String commentaId;
	private String commentator;
	private String planCode;
	private String sn;
	
	public String getCommentaId() {
		return this.commentaId;
	}
	public String getCommentator() {
		return this.commentator;
	}
	public String getPlanCode() {
		return this.planCode;
	}
	public String getSn() {
		return this.sn;
	}
	public void setCommentaId(String commentaId) {
		this.commentaId = commentaId;
	}
	public void setCommentator(String commentator) {
		this.commentator = commentator;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
}
