/*
 * Holds five String values on top of CoreBaseScheme: extended property, head image, member id,
 * member name and tags. The getters and setters do no checks.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class ChageScheme extends CoreBaseScheme {
	
	/**
	 * Same UID value as ChageMemberScheme; serialization also matches a stream to a class by its
	 * name, so the shared number causes no clash.
	 */
	private static final long serialVersionUID = 2509134054596849967L;
	private String extendProperty;
	private String headImage;
	private String memberId;
	private String memberName;
	private String tags;
	


	public String getExtendProperty() {
		return extendProperty;
	}
	public String getHeadImage() {
		return headImage;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMemberName() {
		return memberName;
	}

	public String getTags() {
		return tags;
	}
	public void setExtendProperty(String extendProperty) {
		this.extendProperty = extendProperty;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
	
	
}
