/*
 * Holds the fields for adding one product as a JAXB-bound bean. Because access is by field, JAXB
 * reads and writes the private fields directly, and the getters and setters serve only Java
 * callers. The @XmlType propOrder fixes the element sequence in the XML and must name every bound
 * field, so a new field left off that list makes JAXB reject the class when its context is built.
 * @XmlRootElement lets an instance be marshalled as a document of its own, with the root name
 * derived from the class name.
 */
package com.soltenix.product.scheme;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SpProduct AddSpProduct Scheme
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "addSpProductScheme", namespace = "http://www.schemes.example/product/scheme", propOrder = { "createUserId",
        "defaultImagePath", "desnation", "discount", "expiryDate", "merchantId", "merchantName", "minPrice", "name", "pdType",
        "scheduleDays",
        "tellphone", "noteInfo", "scheduleInfo", "categoryType", "travelLineId"})
public class AddSpProductScheme implements Serializable {
    // Version stamp for Java serialization; changing it makes instances written under the old
    // value fail to deserialize. It equals the value in UpdateSpProductScheme, but the stream
    // check also compares class names, so the shared number ties the two classes to nothing.
    private static final long serialVersionUID = -7942861170543928251L;
    // Reference fields start as null, and JAXB writes no element for a null field, so unset values
    // are missing from the XML rather than present and empty.
    @XmlElement
    private String createUserId;
    @XmlElement
    private String defaultImagePath;
    @XmlElement
    private String desnation;
    // Numeric fields use BigDecimal so decimal digits survive XML and arithmetic exactly; a value
    // of 0.85 stays 0.85 instead of becoming the nearest binary double.
    @XmlElement
    private BigDecimal discount;
    // Kept as plain text, so nothing here parses or checks its format.
    @XmlElement
    private String expiryDate;
    @XmlElement
    private String merchantId;
    @XmlElement
    private String merchantName;
    @XmlElement
    private BigDecimal minPrice;
    @XmlElement
    private String name;
    @XmlElement
    private String pdType;
    // scheduleDays is a BigDecimal rather than an int, so it may be null or fractional, and
    // callers need a null check before doing arithmetic with it.
    @XmlElement
    private BigDecimal scheduleDays;
    @XmlElement
    private String tellphone;
    @XmlElement
    private String noteInfo;
    @XmlElement
    private String scheduleInfo;
    @XmlElement
    private String categoryType;
    @XmlElement
    private String travelLineId;


    public String getCategoryType() {
        return categoryType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDefaultImagePath() {
        return defaultImagePath;
    }

    public String getDesnation() {
        return desnation;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public String getNoteInfo() {
        return noteInfo;
    }

    public String getPdType() {
        return pdType;
    }

    public BigDecimal getScheduleDays() {
        return scheduleDays;
    }

    public String getScheduleInfo() {
        return scheduleInfo;
    }

    public String getTellphone() {
        return tellphone;
    }

    public String getTravelLineId() {
        return travelLineId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDefaultImagePath(String defaultImagePath) {
        this.defaultImagePath = defaultImagePath;
    }

    public void setDesnation(String desnation) {
        this.desnation = desnation;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoteInfo(String noteInfo) {
        this.noteInfo = noteInfo;
    }

    public void setPdType(String pdType) {
        this.pdType = pdType;
    }

    public void setScheduleDays(BigDecimal scheduleDays) {
        this.scheduleDays = scheduleDays;
    }

    public void setScheduleInfo(String scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public void setTellphone(String tellphone) {
        this.tellphone = tellphone;
    }

    public void setTravelLineId(String travelLineId) {
        this.travelLineId = travelLineId;
    }

}
