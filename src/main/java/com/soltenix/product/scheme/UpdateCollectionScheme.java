/*
 * Holds one collection entry for an update: its status, its own id, and the product and user it
 * concerns, with descriptive fields beside their ids. It is bound to XML by field. propOrder sets
 * the element sequence, starting with collectionStatus and id, and must name all nine fields.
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
@XmlType(name = "updateCollectionScheme", namespace = "http://www.schemes.example/product/scheme", propOrder = {  "collectionStatus",
 "id", "productId", "productName", "userId", "userName", "userPhone", "productchau", "productCountries" })
public class UpdateCollectionScheme implements Serializable {

    private static final long serialVersionUID = -725325048962705454L;

    // collectionStatus is free text, and no set of allowed values is enforced here.
    @XmlElement
    private String   collectionStatus;
    @XmlElement
    private String   id;
    @XmlElement
    private String   productCountries;
    // productId and userId are primitive int, unlike the String id of the entry itself and unlike
    // the String ids in FindCollectionScheme. An absent element unmarshals as 0, and an unset
    // field is still written as 0, so 0 can't mark a value that was never given as distinct from a
    // real id of 0.
    @XmlElement
    private int      productId;
    @XmlElement
    private String   productName;
    @XmlElement
    private String   productchau;
    @XmlElement
    private int      userId;
    @XmlElement
    private String   userName;
    @XmlElement
    private String   userPhone;

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public String getId() {
        return id;
    }

    public String getProductCountries() {
        return productCountries;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductchau() {
        return productchau;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductCountries(String productCountries) {
        this.productCountries = productCountries;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductchau(String productchau) {
        this.productchau = productchau;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
