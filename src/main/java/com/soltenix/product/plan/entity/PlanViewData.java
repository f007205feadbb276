/*
 * Plain serializable holder, not a JPA entity, that groups a plan's view into five sections: plan
 * detail, reason, suit crowd, suit time and charge detail. Each section pairs text content with a
 * list of ImageItem. The crowd section also carries SuitCrowdItem entries and a types string. The
 * top-level section fields start as null, while every list inside a section starts as an empty
 * ArrayList.
 */
package com.soltenix.product.plan.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanViewData implements Serializable {
    private static final long serialVersionUID = 5594764918985894606L;

    /**
     * Each section is null until its setter is called, so a chain like
     * getChargeDetail().getImages() needs a null check first.
     */
    private ChargeDetail chargeDetail;
    private PlanDetail planDetail;
    private Reason reason;
    private SuitCrowd suitCrowd;
    private SuitTime suitTime;
    
	public ChargeDetail getChargeDetail() {
		return chargeDetail;
	}
	public PlanDetail getPlanDetail() {
		return planDetail;
	}
	public Reason getReason() {
		return reason;
	}
	public SuitCrowd getSuitCrowd() {
		return suitCrowd;
	}
	public SuitTime getSuitTime() {
		return suitTime;
	}
	public void setChargeDetail(ChargeDetail chargeDetail) {
		this.chargeDetail = chargeDetail;
	}
	public void setPlanDetail(PlanDetail planDetail) {
		this.planDetail = planDetail;
	}
	public void setReason(Reason reason) {
		this.reason = reason;
	}
	public void setSuitCrowd(SuitCrowd suitCrowd) {
		this.suitCrowd = suitCrowd;
	}
	public void setSuitTime(SuitTime suitTime) {
		this.suitTime = suitTime;
	}
    
    /**
     * These are static nested classes, so a section can be built alone with new
     * PlanViewData.PlanDetail(), without an enclosing instance.
     */
    public static class PlanDetail implements Serializable {
    	/**
    	 * Each nested class has its own serialVersionUID, so its serialized form is versioned
    	 * apart from the holder's.
    	 */
    	private static final long serialVersionUID = 8663655156920573889L;
    	
    	private String content;
    	/**
    	 * Starting as an empty list means getImages does not return null on a new section. The
    	 * getter returns the list itself, so callers can add images in place. Passing null to
    	 * setImages brings back the null case.
    	 */
    	private List<ImageItem> images = new ArrayList<ImageItem>();
		public String getContent() {
			return content;
		}
		public List<ImageItem> getImages() {
			return images;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setImages(List<ImageItem> images) {
			this.images = images;
		}
    }
    
    public static class Reason implements Serializable {
    	private static final long serialVersionUID = 1435890394778419933L;
    	
    	private String content;
    	private List<ImageItem> images = new ArrayList<ImageItem>();
		public String getContent() {
			return content;
		}
		public List<ImageItem> getImages() {
			return images;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setImages(List<ImageItem> images) {
			this.images = images;
		}
    }
    
    public static class SuitCrowd implements Serializable {
    	private static final long serialVersionUID = 8948845271676303755L;
    	
    	/**
    	 * Both lists start empty: items holds SuitCrowdItem entries and images holds ImageItem
    	 * entries, and each can be changed through the list its getter returns.
    	 */
    	private List<SuitCrowdItem> items = new ArrayList<SuitCrowdItem>();
    	private List<ImageItem> images = new ArrayList<ImageItem>();
    	private String types;
		public List<ImageItem> getImages() {
			return images;
		}
		public List<SuitCrowdItem> getItems() {
			return items;
		}
		public String getTypes() {
			return types;
		}
		public void setImages(List<ImageItem> images) {
			this.images = images;
		}
		public void setItems(List<SuitCrowdItem> items) {
			this.items = items;
		}
		public void setTypes(String types) {
			this.types = types;
		}
    }
    
    public static class SuitCrowdItem implements Serializable {
    	private static final long serialVersionUID = 7307587174402801645L;
    	
    	private String code;
    	private String content;
    	/**
    	 * The boolean getter is named isCheck, so JavaBeans introspection sees the property as
    	 * check, not isCheck. Bean-based mappers read and write it under that name.
    	 */
    	private boolean isCheck;
		public String getCode() {
			return code;
		}
		public String getContent() {
			return content;
		}
		public boolean isCheck() {
			return isCheck;
		}
		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public void setContent(String content) {
			this.content = content;
		}
    }
    
    public static class SuitTime implements Serializable {
    	private static final long serialVersionUID = 1267298307511590964L;
    	
    	private String content;
    	private List<ImageItem> images = new ArrayList<ImageItem>();
		public String getContent() {
			return content;
		}
		public List<ImageItem> getImages() {
			return images;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setImages(List<ImageItem> images) {
			this.images = images;
		}
    }
    
    public static class ChargeDetail implements Serializable {
    	private static final long serialVersionUID = 4087274469996971400L;
    	
    	private String content;
    	private List<ImageItem> images = new ArrayList<ImageItem>();
		public String getContent() {
			return content;
		}
		public List<ImageItem> getImages() {
			return images;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setImages(List<ImageItem> images) {
			this.images = images;
		}
    }
}
