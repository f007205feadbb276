/*
 * Filter fields for a product query, layered on CoreQueryScheme, which this class extends without
 * overriding anything. Its four string filters are plain mutable properties that default to null.
 * No JAXB annotations appear here.
 */
package com.soltenix.product.scheme;

import com.soltenix.core.scheme.CoreQueryScheme;

/**
 * 旅游产品 Scheme
 */
public class FindSpProductScheme extends CoreQueryScheme {

    private static final long serialVersionUID = -8653502041009939736L;
    private String desnation;
    private String merchantId;
    private String nemakey;
    private String status;

    public String getDesnation() {
        return desnation;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getNemakey() {
        return nemakey;
    }

    public String getStatus() {
        return status;
    }

    public void setDesnation(String desnation) {
        this.desnation = desnation;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNemakey(String nemakey) {
        this.nemakey = nemakey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
