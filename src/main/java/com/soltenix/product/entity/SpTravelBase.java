/*
 * Maps one row of tb_sp_travel_base to a JPA entity that holds a travel product's catalogue data:
 * category, merchant, prices, schedule length and status. Its detail rows are the SpTravelInfo
 * entities whose sp_travel_base_id column holds this id, and they are reached through
 * pdSpTravelInfo. That list is loaded lazily and shares every persistence operation with this
 * base. The other members are plain getters and setters with no checks, so any value, null
 * included, is stored as given.
 */
package com.soltenix.product.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="tb_sp_travel_base")
public class SpTravelBase implements Serializable {
	/**
	 * A fixed serialVersionUID means serialized instances are matched by this constant rather than
	 * by a computed hash of the class layout.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name="category_code")
	private String categoryCode;
	
	@Column(name="category_id")
	private String categoryId;
	
	@Column(name="category_type")
	private String categoryType;
	
	@Column(name="code")
	private String code;
	
	/**
	 * Creation date, creation time and expiryDate are plain strings, so JPA stores them as text
	 * without parsing. Their format is whatever the caller writes, and sorting or comparing them
	 * is textual.
	 */
	@Column(name="create_date")
	private String createDate;
	
	@Column(name="create_time")
	private String createTime;
	
	@Column(name="create_user_id")
	private String createUserId;
	
	@Column(name="default_image_path")
	private String defaultImagePath;
	
	@Column(name="desnation")
	private String desnation;
	
	/**
	 * Money-like values are BigDecimal so they keep exact decimal digits. BigDecimal.equals also
	 * compares scale, so 2.0 and 2.00 are not equal there, while compareTo returns 0 for them.
	 */
	@Column(name="discount")
	private BigDecimal discount;
	
	@Column(name="expiry_date")
	private String expiryDate;
	
	@Column(name="fee_rate")
	private BigDecimal feeRate;
	
	/**
	 * The key has no generator, so the caller must set a unique id before persisting.
	 */
	@Id
	@Column(name="id")
	private String id;
	
	@Column(name="is_sp")
	private String isSp;
	
	@Column(name="is_sellout")
	private String isSellout;
	
	@Column(name="market_price")
	private BigDecimal marketPrice;
	
	@Column(name="merchant_id")
	private String merchantId;
	
	@Column(name="merchant_name")
	private String merchantName;
	
	@Column(name="min_price")
	private BigDecimal minPrice;
	
	@Column(name="name")
	private String name;
	
	@Column(name="pd_type")
	private String pdType;
	
	/**
	 * Day counts are BigDecimal as well, so compare them with compareTo: a value read back as 5.00
	 * is not equal to 5 under equals.
	 */
	@Column(name="pre_book_days")
	private BigDecimal preBookDays;
	
	@Column(name="schedule_days")
	private BigDecimal scheduleDays;
	
	@Column(name="schedule_nights")
	private BigDecimal scheduleNights;
	
	/**
	 * This is a primitive int, so a new instance reports status 0 until setStatus is called.
	 */
	@Column(name="status")
	private int status;
	
	@Column(name="tellphone")
	private String tellphone;
	
	@Column(name="travel_line_id")
	private String travelLineId;
	
	/**
	 * This is a unidirectional one-to-many, so the sp_travel_base_id foreign key lives in
	 * tb_sp_travel_info. CascadeType.ALL carries persist, merge, remove, refresh and detach to
	 * every SpTravelInfo in the list, so removing this base also removes its info rows. LAZY fetch
	 * leaves the list unloaded until it is first accessed.
	 */
	@OneToMany(cascade=CascadeType.ALL,fetch=FetchType.LAZY)
    @JoinColumn(name="sp_travel_base_id")
	private List<SpTravelInfo> pdSpTravelInfo;

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public String getCode() {
		return code;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public String getDefaultImagePath() {
		return defaultImagePath;
	}

	public String getDesnation() {
		return desnation;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public BigDecimal getFeeRate() {
		return feeRate;
	}

	public String getId() {
		return id;
	}

	public String getIsSellout() {
		return isSellout;
	}

	public String getIsSp() {
		return isSp;
	}

	public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the field itself, not a copy. An SpTravelInfo added here is persisted along with the
	 * base through the cascade.
	 */
	public List<SpTravelInfo> getPdSpTravelInfo() {
		return pdSpTravelInfo;
	}

	public String getPdType() {
		return pdType;
	}

	public BigDecimal getPreBookDays() {
		return preBookDays;
	}

	public BigDecimal getScheduleDays() {
		return scheduleDays;
	}

	public BigDecimal getScheduleNights() {
		return scheduleNights;
	}

	public int getStatus() {
		return status;
	}

	public String getTellphone() {
		return tellphone;
	}

	public String getTravelLineId() {
		return travelLineId;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public void setDefaultImagePath(String defaultImagePath) {
		this.defaultImagePath = defaultImagePath;
	}

	public void setDesnation(String desnation) {
		this.desnation = desnation;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setFeeRate(BigDecimal feeRate) {
		this.feeRate = feeRate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsSellout(String isSellout) {
		this.isSellout = isSellout;
	}

	public void setIsSp(String isSp) {
		this.isSp = isSp;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Replaces the whole collection reference; the cascade then acts on whichever list is set when
	 * the entity is flushed.
	 */
	public void setPdSpTravelInfo(List<SpTravelInfo> pdSpTravelInfo) {
		this.pdSpTravelInfo = pdSpTravelInfo;
	}

	public void setPdType(String pdType) {
		this.pdType = pdType;
	}

	public void setPreBookDays(BigDecimal preBookDays) {
		this.preBookDays = preBookDays;
	}

	public void setScheduleDays(BigDecimal scheduleDays) {
		this.scheduleDays = scheduleDays;
	}

	public void setScheduleNights(BigDecimal scheduleNights) {
		this.scheduleNights = scheduleNights;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTellphone(String tellphone) {
		this.tellphone = tellphone;
	}

	public void setTravelLineId(String travelLineId) {
		this.travelLineId = travelLineId;
	}
}
