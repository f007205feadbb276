/*
 * Return wrapper that adds a single ProductDetailView to CoreBaseRetrunScheme. The setter keeps
 * the caller's object reference as it is, so later changes to that object show through the getter.
 */
package com.soltenix.product.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.product.entity.ProductDetailView;

/**
 * SpProductDetail 返回Scheme
 */
public class ProductDetailReturnScheme extends CoreBaseRetrunScheme {
    private static final long serialVersionUID = 1L;

    /**
     * 单个元素
     */
    private ProductDetailView element;

    public ProductDetailView getElement() {
        return element;
    }

    public void setElement(ProductDetailView element) {
        this.element = element;
    }

}
