/*
 * Holds the user, product and store fields for one consult log entry as a mutable bean. Its
 * getters and setters read and write each field directly, with no checks. The class has no JAXB
 * annotations, so any XML or other mapping comes from CoreBaseScheme or from code outside this
 * class. Every field starts as null and stays null until its setter is called.
 */
package com.soltenix.product.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

import java.math.BigDecimal;

/**
 * 产品咨询记录 Scheme
 */
public class CreateConsultLogScheme extends CoreBaseScheme {

    private static final long serialVersionUID = -5977346649513849720L;


    private String productCountries;
    private String productId;
    private String productName;
    private String productchau;
    private String storesId;
    private String storesName;
    private String storesPhone;
    private String userId;
    /**
     * Coordinates are BigDecimal, so the caller's digits are kept exactly and are not rounded
     * through a double. The two are set independently, so either one may be null while the other
     * is filled.
     */
    private BigDecimal userLatitude;
    private BigDecimal userLongitude;
    /**
     * Both phone fields are free text, with no format check here.
     */
    private String userPhone;


    public String getProductCountries() {
        return productCountries;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductchau() {
        return productchau;
    }

    public String getStoresId() {
        return storesId;
    }

    public String getStoresName() {
        return storesName;
    }

    public String getStoresPhone() {
        return storesPhone;
    }

    public String getUserId() {
        return userId;
    }

    public BigDecimal getUserLatitude() {
        return userLatitude;
    }

    public BigDecimal getUserLongitude() {
        return userLongitude;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setProductCountries(String productCountries) {
        this.productCountries = productCountries;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductchau(String productchau) {
        this.productchau = productchau;
    }

    public void setStoresId(String storesId) {
        this.storesId = storesId;
    }

    public void setStoresName(String storesName) {
        this.storesName = storesName;
    }

    public void setStoresPhone(String storesPhone) {
        this.storesPhone = storesPhone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLatitude(BigDecimal userLatitude) {
        this.userLatitude = userLatitude;
    }

    public void setUserLongitude(BigDecimal userLongitude) {
        this.userLongitude = userLongitude;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }


}
