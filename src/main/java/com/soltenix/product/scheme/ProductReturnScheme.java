/*
 * Return wrapper that adds a list of ProductDetailView to CoreBaseRetrunScheme. setElement stores
 * the given list itself, not a copy, so the caller and this object share it. element stays null
 * until it is set.
 */
package com.soltenix.product.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.product.entity.ProductDetailView;

import java.util.List;

/**
 * ProductDetailView返回Scheme
 */
public class ProductReturnScheme extends CoreBaseRetrunScheme
{
    
    private static final long serialVersionUID = 1L;
    
    private List<ProductDetailView> element;
    
    public List<ProductDetailView> getElement()
    {
        return element;
    }
    
    public void setElement(List<ProductDetailView> element)
    {
        this.element = element;
    }
    
}
