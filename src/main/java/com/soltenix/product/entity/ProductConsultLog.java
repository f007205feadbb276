/*
 * Maps one row of the TB_PRODUCT_CONSULT_LOG table as a JPA entity that records a product
 * consultation: who asked (user id, phone and position), which store was involved, which product,
 * and when. Every column is a plain field with a matching getter and setter. Store and product are
 * held as their own columns rather than as associations, so reading a log never loads any other
 * entity.
 */
package com.soltenix.product.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * <p>描述：产品咨询信息</p>
 */
@Entity
@Table(name = "TB_PRODUCT_CONSULT_LOG")
public class ProductConsultLog implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/** 咨询记录ID */
	@Id
    @Column(name="id")
	private String id;
	/**用户ID*/
	@Column(name = "user_id")
	private String userId;
	/**用户手机号*/
	@Column(name = "user_phone")
	private String userPhone;
	/** 用户当前经度 */
	@Column(name = "user_longitude")
	private BigDecimal userLongitude;
	/** 用户当前纬度 */
	@Column(name = "user_latitude")
	private BigDecimal userLatitude;
	/** 门店ID */
	@Column(name = "stores_id")
	private String storesId;	
	/** 门店名称 */
	@Column(name = "stores_name")
	private String storesName;
	/** 门店所绑定的电话号码 */
	@Column(name = "stores_phone")
	private String storesPhone;
	/** 所咨询的商品id */
	@Column(name = "product_id")
	private String productId;
	/** 平台商品的名称 */
	@Column(name = "product_name")
	private String productName;	
	/** 平台商品的包含的国家 */
	@Column(name = "product_countries")
	private String productCountries;	
	/** 平台商品类型id */
	@Column(name = "product_chau")
	private String productchau;	
	/** 日志时间 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "log_time")
	private Date logTime;
	
	public String getId() {
		return id;
	}
	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}
	public String getProductCountries() {
		return productCountries;
	}
	/**
	 * The accessors are named productchau with a lower-case c while the column is product_chau, so
	 * property-based tools see the property name productchau.
	 */
	public String getProductchau() {
		return productchau;
	}
	/**
	 * logTime is mapped as TIMESTAMP, so both the date and the time of day are kept, whereas a
	 * DATE mapping would drop the time.
	 */
	public Date getLogTime() {
		return logTime;
	}
	public String getStoresId() {
		return storesId;
	}
	public String getStoresName() {
		return storesName;
	}
	public String getStoresPhone() {
		return storesPhone;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserPhone() {
		return userPhone;
	}
	/**
	 * Longitude and latitude are BigDecimal, so decimal degrees are stored exactly rather than as
	 * rounded binary doubles; for example, 121.4737 stays 121.4737.
	 */
	public BigDecimal getUserLongitude() {
		return userLongitude;
	}
	public BigDecimal getUserLatitude() {
		return userLatitude;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductCountries(String productCountries) {
		this.productCountries = productCountries;
	}
	public void setProductchau(String productchau) {
		this.productchau = productchau;
	}
	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}
	public void setStoresId(String storesId) {
		this.storesId = storesId;
	}
	public void setStoresName(String storesName) {
		this.storesName = storesName;
	}
	public void setStoresPhone(String storesPhone) {
		this.storesPhone = storesPhone;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public void setUserLongitude(BigDecimal userLongitude) {
		this.userLongitude = userLongitude;
	}
	public void setUserLatitude(BigDecimal userLatitude) {
		this.userLatitude = userLatitude;
	}
	
	
	
}
