package com.soltenix.feeling.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** 留言头像. */
@Entity
@Table(name = "TB_MESSAGE_HEAD")
public class MessageHead implements Serializable {
    private static final long serialVersionUID = 1L;

    /** sn. */
    @Id
    private String sn;
    
    /** 留言头像名称. */
    @Column(name="HEAD_NAME")
    private String headName;
    
    /** 留言头像地址. */
    @Column(name="HEAD_URL")
    private String headUrl;

    /**
     * Getter for property 'headName'.
     *
     * @return Value for property 'headName'.
     */
    public String getHeadName() {
        return headName;
    }

    /**
     * Getter for property 'headUrl'.
     *
     * @return Value for property 'headUrl'.
     */
    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Getter for property 'sn'.
     *
     * @return Value for property 'sn'.
     */
    public String getSn() {
        return sn;
    }

    /**
     * Setter for property 'headName'.
     *
     * @param headName Value to set for property 'headName'.
     */
    public void setHeadName(String headName) {
        this.headName = headName;
    }

    /**
     * Setter for property 'headUrl'.
     *
     * @param headUrl Value to set for property 'headUrl'.
     */
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Setter for property 'sn'.
     *
     * @param sn Value to set for property 'sn'.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

}
