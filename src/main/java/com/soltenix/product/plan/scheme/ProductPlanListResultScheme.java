/*
 * Returns a list of ProductPlan as element, alongside the fields inherited from
 * CoreBaseRetrunScheme.
 */
package com.soltenix.product.plan.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.product.plan.entity.ProductPlan;

import java.util.List;

public class ProductPlanListResultScheme extends CoreBaseRetrunScheme { 
	/**
	 * 产品规划模块查询结果
	 */
	private static final long serialVersionUID = 1L;

	private List<ProductPlan> element;
	
	public List<ProductPlan> getElement() {
		return element;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show
	 * through getElement.
	 */
	public void setElement(List<ProductPlan> element) {
		this.element = element;
	}
	
}
