/*
 * Query bean that pairs a product id with a user id. It is bound to XML by field, and propOrder
 * writes productId before userId. Both ids are strings that default to null, and a null id is left
 * out of the marshalled XML.
 */
package com.soltenix.product.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 产品收藏 Scheme
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "findCollectionScheme", namespace = "http://www.schemes.example/product/scheme", propOrder = { "productId",
 "userId"})
public class FindCollectionScheme implements Serializable {

    private static final long serialVersionUID = -8653502041009939736L;

    @XmlElement
    private String productId;
    @XmlElement
    private String userId;

    public String getProductId() {
        return productId;
    }

    public String getUserId() {
        return userId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
