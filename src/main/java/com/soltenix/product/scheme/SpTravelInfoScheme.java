/*
 * Holds the text sections describing one travel item, together with its own id and a
 * spTravelBaseId, bound to XML by field. Every field is a String that defaults to null, and JAXB
 * omits null fields from the output. The propOrder puts id and spTravelBaseId first and must keep
 * listing all twelve bound fields, or JAXB refuses the class when its context is built.
 */
package com.soltenix.product.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * SpTravelInfo Scheme
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(name = "spTravelInfoScheme", namespace = "http://www.schemes.example/product/scheme", propOrder = { "id",
        "spTravelBaseId", "bookInfo", "feeInfo", "lineInfo", "mapInfo", "noteInfo",
        "pictureInfo", "scheduleInfo", "supplierInfo", "trafficInfo", "visaInfo" })
public class SpTravelInfoScheme implements Serializable {
    // This number is shared with several other classes in this package. The serialization check
    // also compares class names, so the shared value links nothing, but changing it breaks the
    // reading of instances written under the old value.
    private static final long serialVersionUID = -8653502041009939736L;

    // The fields are declared in alphabetical order, which differs from propOrder. The XML
    // sequence follows propOrder, so reordering these declarations changes nothing in the output.
    @XmlElement
    private String bookInfo;
    @XmlElement
    private String feeInfo;
    // id is a String, so an id that looks numeric still round-trips as text and keeps any leading
    // zeros, such as 007.
    @XmlElement
    private String id;
    @XmlElement
    private String lineInfo;
    @XmlElement
    private String mapInfo;
    @XmlElement
    private String noteInfo;
    @XmlElement
    private String pictureInfo;
    @XmlElement
    private String scheduleInfo;
    @XmlElement
    private String spTravelBaseId;
    @XmlElement
    private String supplierInfo;
    @XmlElement
    private String trafficInfo;
    @XmlElement
    private String visaInfo;

    public String getBookInfo() {
        return bookInfo;
    }

    public String getFeeInfo() {
        return feeInfo;
    }

    public String getId() {
        return id;
    }

    public String getLineInfo() {
        return lineInfo;
    }

    public String getMapInfo() {
        return mapInfo;
    }

    public String getNoteInfo() {
        return noteInfo;
    }

    public String getPictureInfo() {
        return pictureInfo;
    }

    public String getScheduleInfo() {
        return scheduleInfo;
    }

    public String getSpTravelBaseId() {
        return spTravelBaseId;
    }

    public String getSupplierInfo() {
        return supplierInfo;
    }

    public String getTrafficInfo() {
        return trafficInfo;
    }

    public String getVisaInfo() {
        return visaInfo;
    }

    public void setBookInfo(String bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setFeeInfo(String feeInfo) {
        this.feeInfo = feeInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineInfo(String lineInfo) {
        this.lineInfo = lineInfo;
    }

    public void setMapInfo(String mapInfo) {
        this.mapInfo = mapInfo;
    }

    public void setNoteInfo(String noteInfo) {
        this.noteInfo = noteInfo;
    }

    public void setPictureInfo(String pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public void setScheduleInfo(String scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public void setSpTravelBaseId(String spTravelBaseId) {
        this.spTravelBaseId = spTravelBaseId;
    }

    public void setSupplierInfo(String supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public void setTrafficInfo(String trafficInfo) {
        this.trafficInfo = trafficInfo;
    }

    public void setVisaInfo(String visaInfo) {
        this.visaInfo = visaInfo;
    }

}
