/*
 * Maps one sales-time price record of a product as a JPA entity on a database-qualified table.
 * Each record is keyed by sysNo and linked to a product and a product group only through their
 * system-number strings. It carries the prices (sales, cost, rebate and market), the per-order
 * quantity limits, the void-order rules, points, flags, a unit date, and who entered or last
 * edited the row and when. Every accessor reads or writes its field directly, without validation.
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
 * <p>产品销售时间段信息</p>
 */
@Entity
@Table(name = "NESProductMgt.dbo.ProductTimeSalesInfo")
public class ProductTimeSalesInfo implements Serializable {

	private static final long serialVersionUID = -7144972648251768218L;

	/** 销售区域组关系系统编号 */
	@Id
	@Column(name = "sysno")
	private String sysNo;
	/** 系统编号 */
	@Column(name = "productsysno")
	private String productSysNo;
	/** 销售区域链接系统编号 */
	@Column(name = "productgroupsysno")
	private String productGroupSysNo;
	/** 销售价 */
	@Column(name = "salesprice")
	private BigDecimal salesPrice;
	/** 其维护的成本价格 */
	@Column(name = "unitcost")
	private BigDecimal unitCost;
	/** 提供给接口端开放 */
	@Column(name = "cashrebate")
	private BigDecimal cashRebate;
	/** 市场价格，市场指标 */
	@Column(name = "marketprice")
	private BigDecimal marketPrice;
	/** 该销售价格是否确认库存 */
	@Column(name = "isconfirmstock")
	private Integer isConfirmStock;
	/** 前台可销售的最小数量 */
	@Column(name = "minperso")
	private Integer minPerSO;
	/** 前台允许销售的最大值 */
	@Column(name = "maxperso")
	private Integer maxPerSO;
	/** 预留数量（特殊产品需要预留给某个用户对象） */
	@Column(name = "reservedqty")
	private Integer reservedQty;
	/** 是否在限制时间内,可以发起作废请求 */
	@Column(name = "isallowvoidorder")
	private Integer isAllowVoidOrder;
	/** 提前多少小时允许发送作废请求 */
	@Column(name = "aheadhoursvoidorder")
	private BigDecimal aheadHoursVoidOrder;
	/** 返还的积分数，只坦地域查询界面显示 */
	@Column(name = "returnpoint")
	private Integer returnPoint;
	/** 最大抵现积分点值，只坦地域查询界面显示 */
	@Column(name = "maxdeductionpoint")
	private Integer maxDeductionPoint;
	/** 0=正常 1=特殊处理 */
	@Column(name = "specialmark")
	private Integer specialMark;
	/** 向供应商所要的 */
	@Column(name = "q4s")
	private Integer q4S;
	/** 计价日期（周几） */
	@Temporal(TemporalType.DATE)
	@Column(name = "unitdate")
	private Date unitDate;
	/** 录入用户 */
	@Column(name = "inuser")
	private String inUser;
	/** 录入时间 */
	@Temporal(TemporalType.DATE)
	@Column(name = "indate")
	private Date inDate;
	/** 编辑用户 */
	@Column(name = "edituser")
	private String editUser;
	/** 编辑时间 */
	@Temporal(TemporalType.DATE)
	@Column(name = "editdate")
	private Date editDate;

	public String getSysNo() {
		return sysNo;
	}

	/**
	 * productSysNo and productGroupSysNo are plain String columns, not JPA associations, so
	 * loading this entity never loads the product or group it points to.
	 */
	public String getProductSysNo() {
		return productSysNo;
	}

	public String getProductGroupSysNo() {
		return productGroupSysNo;
	}

	/**
	 * All four prices are BigDecimal, so arithmetic on them is exact; for example, 1299.00 minus
	 * 100.00 gives 1199.00 with no binary rounding.
	 */
	public BigDecimal getSalesPrice() {
		return salesPrice;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	public BigDecimal getCashRebate() {
		return cashRebate;
	}

	public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public Integer getIsConfirmStock() {
		return isConfirmStock;
	}

	/**
	 * minPerSO and maxPerSO are independent nullable Integers; their setters keep whatever is
	 * given, so this class enforces no rule that the minimum is not above the maximum.
	 */
	public Integer getMinPerSO() {
		return minPerSO;
	}

	public Integer getMaxPerSO() {
		return maxPerSO;
	}

	public Integer getReservedQty() {
		return reservedQty;
	}

	public Integer getIsAllowVoidOrder() {
		return isAllowVoidOrder;
	}

	/**
	 * aheadHoursVoidOrder is a BigDecimal rather than an integer count, so fractional hours such
	 * as 1.5 can be stored.
	 */
	public BigDecimal getAheadHoursVoidOrder() {
		return aheadHoursVoidOrder;
	}

	public Integer getReturnPoint() {
		return returnPoint;
	}

	public Integer getMaxDeductionPoint() {
		return maxDeductionPoint;
	}

	public Integer getSpecialMark() {
		return specialMark;
	}

	public Integer getQ4S() {
		return q4S;
	}

	/**
	 * unitDate, inDate and editDate are mapped with TemporalType.DATE, so only the calendar day is
	 * stored and any time of day on the Date is not persisted.
	 */
	public Date getUnitDate() {
		return unitDate;
	}

	

	public String getInUser() {
		return inUser;
	}

	public Date getInDate() {
		return inDate;
	}

	public String getEditUser() {
		return editUser;
	}

	public Date getEditDate() {
		return editDate;
	}

	

	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}

	public void setProductSysNo(String productSysNo) {
		this.productSysNo = productSysNo;
	}

	public void setProductGroupSysNo(String productGroupSysNo) {
		this.productGroupSysNo = productGroupSysNo;
	}

	public void setSalesPrice(BigDecimal salesPrice) {
		this.salesPrice = salesPrice;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public void setCashRebate(BigDecimal cashRebate) {
		this.cashRebate = cashRebate;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	/**
	 * isConfirmStock and isAllowVoidOrder are Integers rather than booleans, so null is a third
	 * state distinct from any stored flag value.
	 */
	public void setIsConfirmStock(Integer isConfirmStock) {
		this.isConfirmStock = isConfirmStock;
	}

	public void setMinPerSO(Integer minPerSO) {
		this.minPerSO = minPerSO;
	}

	public void setMaxPerSO(Integer maxPerSO) {
		this.maxPerSO = maxPerSO;
	}

	public void setReservedQty(Integer reservedQty) {
		this.reservedQty = reservedQty;
	}

	public void setIsAllowVoidOrder(Integer isAllowVoidOrder) {
		this.isAllowVoidOrder = isAllowVoidOrder;
	}

	public void setAheadHoursVoidOrder(BigDecimal aheadHoursVoidOrder) {
		this.aheadHoursVoidOrder = aheadHoursVoidOrder;
	}

	public void setReturnPoint(Integer returnPoint) {
		this.returnPoint = returnPoint;
	}

	public void setMaxDeductionPoint(Integer maxDeductionPoint) {
		this.maxDeductionPoint = maxDeductionPoint;
	}

	public void setSpecialMark(Integer specialMark) {
		this.specialMark = specialMark;
	}

	/**
	 * The parameter q4s differs from the field q4S only in letter case, so this assignment writes
	 * the field without needing "this".
	 */
	public void setQ4S(Integer q4s) {
		q4S = q4s;
	}

	public void setUnitDate(Date unitDate) {
		this.unitDate = unitDate;
	}

	
	public void setInUser(String inUser) {
		this.inUser = inUser;
	}

	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	public void setEditUser(String editUser) {
		this.editUser = editUser;
	}

	public void setEditDate(Date editDate) {
		this.editDate = editDate;
	}

}
