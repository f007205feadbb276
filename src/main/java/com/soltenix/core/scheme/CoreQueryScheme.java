package com.soltenix.core.scheme;

/**
 * Base for paged queries: pageNum (from 1) and pageSize. Both are Integer and stay null until set.
 */
public abstract class CoreQueryScheme extends CoreBaseScheme {
	private static final long serialVersionUID = 1L;

	/** 当前页码 */
	private Integer pageNum;
	/** 每页显示条数 */
	private Integer pageSize;

	public Integer getPageNum() {
		return pageNum;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
