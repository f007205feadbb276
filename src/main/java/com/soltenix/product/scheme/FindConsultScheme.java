/*
 * Paging request holding a page number, a page size and a store id, bound to XML through its
 * fields. Without @XmlRootElement it can't be marshalled as a standalone document unless it is
 * wrapped in a JAXBElement.
 */
package com.soltenix.product.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 产品咨询 Scheme
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FindConsultScheme implements Serializable {

    private static final long serialVersionUID = -8653502041009939736L;
    /**
     * Integer rather than int, so a missing element leaves null, which callers must handle before
     * any page arithmetic.
     */
    @XmlElement
    private Integer pageNum;
    @XmlElement
    private Integer pageSize;

    @XmlElement
    private String storeId;

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
