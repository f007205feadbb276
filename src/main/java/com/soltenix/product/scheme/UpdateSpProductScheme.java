/*
 * Holds the fields for updating a product: the same sixteen fields and types as AddSpProductScheme
 * plus baseId and infoId, bound to XML by field. The two classes share no base type, so a change
 * to one does not reach the other. propOrder puts baseId and infoId first, then follows
 * AddSpProductScheme's sequence, and must list all eighteen bound fields or JAXB rejects the
 * class. Reference fields default to null, and null ones are left out of the marshalled XML.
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
 * SpProduct UpdateSpProduct Scheme
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "updateSpProductScheme", namespace = "http://www.schemes.example/product/scheme", propOrder = { "baseId",
        "infoId", "createUserId", "defaultImagePath", "desnation", "discount", "expiryDate", "merchantId", "merchantName",
        "minPrice", "name", "pdType", "scheduleDays",
        "tellphone", "noteInfo", "scheduleInfo", "categoryType", "travelLineId" })
public class UpdateSpProductScheme implements Serializable {
    // Same value as in AddSpProductScheme. Serialization also checks class names, so the two stay
    // independent, but altering this value breaks the reading of instances serialized under the
    // old one.
    private static final long serialVersionUID = -7942861170543928251L;

    // baseId and infoId are plain strings with no check here, and when null they are absent from
    // the XML.
    @XmlElement
    private String baseId;
    // Declaration order differs from propOrder: categoryType is declared second but is written
    // second to last. Only propOrder decides the order in the XML.
    @XmlElement
    private String categoryType;
    @XmlElement
    private String createUserId;
    @XmlElement
    private String defaultImagePath;
    @XmlElement
    private String desnation;
    // discount, minPrice and scheduleDays are BigDecimal, which keeps decimal digits exact. Each
    // may be null, so callers need a null check before arithmetic.
    @XmlElement
    private BigDecimal discount;
    // expiryDate is plain text, so its format is neither parsed nor checked here.
    @XmlElement
    private String expiryDate;
    @XmlElement
    private String infoId;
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
    @XmlElement
    private BigDecimal scheduleDays;
    @XmlElement
    private String tellphone;
    @XmlElement
    private String noteInfo;
    @XmlElement
    private String scheduleInfo;
    @XmlElement
    private String travelLineId;

    public String getBaseId() {
        return baseId;
    }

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

    public String getInfoId() {
        return infoId;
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

    public void setBaseId(String baseId) {
        this.baseId = baseId;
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

    public void setInfoId(String infoId) {
        this.infoId = infoId;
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
