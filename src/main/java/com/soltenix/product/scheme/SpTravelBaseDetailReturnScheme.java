/*
 * Return wrapper that adds a single SpTravelBase to CoreBaseRetrunScheme. The setter keeps the
 * caller's reference, so later changes to that object are visible through getElement.
 */
package com.soltenix.product.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.product.entity.SpTravelBase;

/**
 * SpTravelBase 返回Scheme
 */
public class SpTravelBaseDetailReturnScheme extends CoreBaseRetrunScheme
{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 单个元素
     */
    private SpTravelBase element;
    
    public SpTravelBase getElement()
    {
        return element;
    }
    
    public void setElement(SpTravelBase element)
    {
        this.element = element;
    }
    
}
