/*
 * Holds a member id together with a travel planner's id, head, phone and name, on top of
 * CoreBaseScheme.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

public class ChooseTravelplannerScheme extends CoreBaseScheme {
	
	private static final long serialVersionUID = 1L;
	
	
	private String memberId;
	/**
	 * Under JavaBeans rules the getter getTravelplannerId exposes a property named
	 * travelplannerId. Tools that bind through accessors see lowercase names, while tools that
	 * read the fields directly see these capitalized ones.
	 */
	private String TravelplannerId;
	private String TravelplannerIdHead;
	private String TravelplannerIdPhone;

	private String TravelplannerName;
	
	
	
	public String getMemberId() {
		return memberId;
	}
	public String getTravelplannerId() {
		return TravelplannerId;
	}
	public String getTravelplannerIdHead() {
		return TravelplannerIdHead;
	}
	public String getTravelplannerIdPhone() {
		return TravelplannerIdPhone;
	}
	public String getTravelplannerName() {
		return TravelplannerName;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * The parameter's lowercase spelling differs from the field's, so the bare assignment sets the
	 * field; a parameter spelled exactly like the field would shadow it and the assignment would
	 * do nothing.
	 */
	public void setTravelplannerId(String travelplannerId) {
		TravelplannerId = travelplannerId;
	}
	public void setTravelplannerIdHead(String travelplannerIdHead) {
		TravelplannerIdHead = travelplannerIdHead;
	}
	public void setTravelplannerIdPhone(String travelplannerIdPhone) {
		TravelplannerIdPhone = travelplannerIdPhone;
	}
	public void setTravelplannerName(String travelplannerName) {
		TravelplannerName = travelplannerName;
	}
	

	
	
	
}
