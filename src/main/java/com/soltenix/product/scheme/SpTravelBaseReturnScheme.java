/*
 * Return wrapper that adds a list of SpTravelBase to CoreBaseRetrunScheme. setElement keeps the
 * caller's list itself, not a copy, so both sides share it. element stays null until it is set.
 */
package com.soltenix.product.scheme;

import com.soltenix.core.scheme.CoreBaseRetrunScheme;
import com.soltenix.product.entity.SpTravelBase;

import java.util.List;

/**
 * SpTravelBase返回Scheme
 */
public class SpTravelBaseReturnScheme extends CoreBaseRetrunScheme
{
    
    private static final long serialVersionUID = 1L;
    
    private List<SpTravelBase> element;
    
    public List<SpTravelBase> getElement()
    {
        return element;
    }
    
    public void setElement(List<SpTravelBase> element)
    {
        this.element = element;
    }
    
}
