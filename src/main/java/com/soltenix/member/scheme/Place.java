/*
 * Serializable pair of a place's code and its display name; both stay null until set.
 */
package com.soltenix.member.scheme;

import java.io.Serializable;

/**
 * ExtendPropertyScheme 里去过、想去的地方。
 */
public class Place implements Serializable {

	private static final long serialVersionUID = 1L;
	private String placeCode;
	private String placeName;

	public String getPlaceCode() {
		return placeCode;
	}

	public void setPlaceCode(String placeCode) {
		this.placeCode = placeCode;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
}
