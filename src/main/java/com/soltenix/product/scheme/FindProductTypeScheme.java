/*
 * Search criteria for a paged listing, made up of keyword, merchant, product type and travel type
 * filters plus a page number and size. It is bound to XML by field, in the propOrder sequence. The
 * string filters default to null and are left out of the XML when unset.
 */
package com.soltenix.product.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FindProductType Scheme
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "FindProductTypeScheme", namespace = "http://www.schemes.example/product/scheme", propOrder = { "productType",
        "pageSize", "pageNum", "merchantSysNo", "keyWords", "travelType" })
public class FindProductTypeScheme implements Serializable {

    private static final long serialVersionUID = -8967163300739841835L;
    @XmlElement
    private String keyWords;
    @XmlElement
    private String merchantSysNo;
    // pageNum and pageSize are primitive int, so an absent element unmarshals as 0, and an unset
    // field is still written out as 0. A caller can't tell a value that was never given from an
    // explicit 0, and any division by pageSize must guard against 0.
    @XmlElement
    private int pageNum;
    @XmlElement
    private int pageSize;
    @XmlElement
    private String productType;
    @XmlElement
    private String travelType;

    public String getKeyWords() {
        return keyWords;
    }

    public String getMerchantSysNo() {
        return merchantSysNo;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProductType() {
        return productType;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setMerchantSysNo(String merchantSysNo) {
        this.merchantSysNo = merchantSysNo;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

}
