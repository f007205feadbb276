/*
 * Holds two lists of Place, gone and wantToGo, on top of CoreBaseScheme; both are null until set.
 */
package com.soltenix.member.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

import java.util.List;

public class ExtendPropertyScheme extends CoreBaseScheme{
	

	
	private static final long serialVersionUID = 1L;
	private List<Place> gone;
	private List<Place> wantToGo;

	
	
	
	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this object.
	 */
	public List<Place> getGone() {
		return gone;
	}
	public List<Place> getWantToGo() {
		return wantToGo;
	}
	public void setGone(List<Place> gone) {
		this.gone = gone;
	}
	public void setWantToGo(List<Place> wantToGo) {
		this.wantToGo = wantToGo;
	}

	
	

	

}
