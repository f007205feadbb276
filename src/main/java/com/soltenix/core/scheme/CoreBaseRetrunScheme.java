package com.soltenix.core.scheme;

import java.io.Serializable;

/**
 * Base for return payloads. Subclasses inherit code, describe and serverDate, and nothing here
 * fills them in, so each stays null until it is set.
 */
public abstract class CoreBaseRetrunScheme implements Serializable {
    private static final long serialVersionUID = 1L;

    /** code. */
    private String code;

    /** describe. */
    private String describe;
    
    /** 时间. */
    private String serverDate;



    /**
     * Getter for property 'code'.
     *
     * @return Value for property 'code'.
     */
    public String getCode() {
        return code;
    }

    /**
     * Getter for property 'describe'.
     *
     * @return Value for property 'describe'.
     */
    public String getDescribe() {
        return describe;
    }

    /**
     * Getter for property 'serverDate'.
     *
     * @return Value for property 'serverDate'.
     */
    public String getServerDate() {
        // serverDate is a String, not a Date, so its format is whatever the caller set.
        return serverDate;
    }

    /**
     * Setter for property 'code'.
     *
     * @param code Value to set for property 'code'.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Setter for property 'describe'.
     *
     * @param describe Value to set for property 'describe'.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Setter for property 'serverDate'.
     *
     * @param serverDate Value to set for property 'serverDate'.
     */
    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

}
