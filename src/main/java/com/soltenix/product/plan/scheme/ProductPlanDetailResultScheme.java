/*
 * Returns a single ProductPlan as element, alongside the fields inherited from
 * CoreBaseRetrunScheme; element stays null until setElement is called.
 */
package com.soltenix.product.plan.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.product.plan.entity.ProductPlan;

public class ProductPlanDetailResultScheme extends CoreBaseRetrunScheme { 
	/**
	 * 产品规划模块查询结果
	 */
	private static final long serialVersionUID = 1L;

	private ProductPlan element;
	 
	public ProductPlan getElement() {
		return element;
	}

	public void setElement(ProductPlan element) {
		this.element = element;
	}
	
}
