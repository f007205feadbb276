/*
 * Maps a product-detail view to a JPA entity; the view name in @Table carries its database and
 * schema prefix, and the identifier is sysNo rather than productID. Each field mirrors one
 * lower-case column through its getter and setter. Text, images, score and status are all held as
 * Strings, and only minPrice is a BigDecimal.
 */
package com.soltenix.product.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>描述：产品详情视图</p>
 */
@Entity
@Table(name = "NESProductMgt.dbo.V_Solr_ProductDetail")
public class ProductDetailView implements Serializable {

	private static final long serialVersionUID = -7075197588507343627L;
	
	/*产品分组名称*/
	@Column(name="groupname")
	private String groupName;
	/*产品系统编号*/
	@Id
	@Column(name="SysNo")
	private String sysNo;
	/*状态*/
	@Column(name="status")
	private String status;
	/*产品编号*/
	@Column(name="productid")
	private String productID;
	/*默认图片*/
	@Column(name="defaultimage")
	private String defaultImage;
	/*平均分*/
	@Column(name="avgscore")
	private String avgScore;	
	/*产品类型*/
	@Column(name="producttype")
	private String productType;
	/*包含国家*/
	@Column(name="xingc")
	private String xingC;
	/*向往*/
	@Column(name="wenx")
	private String wenX;
	/*主要行程*/
	@Column(name="zhuy")
	private String zhuY;
	/*route 行程*/
	@Column(name="xianl")
	private String xianL;
	/*自费项目*/
	@Column(name="feiy")
	private String feiY;	
	/*非自费项目*/
	@Column(name="nofeiy")
	private String noFeiY;
	/*最小金额*/
	@Column(name="minprice")
	private BigDecimal minPrice;


	public String getGroupName() {
		return groupName;
	}
	public String getSysNo() {
		return sysNo;
	}
	public String getStatus() {
		return status;
	}
	/**
	 * productID maps to column productid and is separate from the sysNo key; nothing in this class
	 * ties the two together.
	 */
	public String getProductID() {
		return productID;
	}
	public String getDefaultImage() {
		return defaultImage;
	}
	/**
	 * avgScore is a String, so any numeric use needs parsing by the caller, and ordering it as
	 * text puts "10" before "9".
	 */
	public String getAvgScore() {
		return avgScore;
	}
	public String getProductType() {
		return productType;
	}
	public String getXingC() {
		return xingC;
	}
	public String getWenX() {
		return wenX;
	}
	public String getZhuY() {
		return zhuY;
	}
	public String getXianL() {
		return xianL;
	}
	public String getFeiY() {
		return feiY;
	}
	public String getNoFeiY() {
		return noFeiY;
	}
	/**
	 * minPrice is the only numeric column and keeps exact decimal values; for example, 1999.50 is
	 * held as written.
	 */
	public BigDecimal getMinPrice() {
		return minPrice;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setProductID(String productID) {
		this.productID = productID;
	}
	public void setDefaultImage(String defaultImage) {
		this.defaultImage = defaultImage;
	}
	public void setAvgScore(String avgScore) {
		this.avgScore = avgScore;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setXingC(String xingC) {
		this.xingC = xingC;
	}
	public void setWenX(String wenX) {
		this.wenX = wenX;
	}
	public void setZhuY(String zhuY) {
		this.zhuY = zhuY;
	}
	public void setXianL(String xianL) {
		this.xianL = xianL;
	}
	public void setFeiY(String feiY) {
		this.feiY = feiY;
	}
	public void setNoFeiY(String noFeiY) {
		this.noFeiY = noFeiY;
	}
	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}
	
	

}
