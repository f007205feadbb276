package com.soltenix.feeling.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/** 点赞,流水. */
@Entity
@Table(name = "TB_FEELING_LIKE")
public class FeelingLike implements Serializable {
    /**
     * Each row records one like. feelingId points at a feeling and memberId at the liking user,
     * both as plain Strings with no mapped relation. Nothing in this mapping stops a second row
     * for the same pair. sn must be set by the caller.
     */
    private static final long serialVersionUID = 1L;

    /** sn. */
    @Column(name = "SN")
    @Id
    private String sn;

    /** 心情id. */
    @Column(name = "FEELING_ID")
    private String feelingId;

    /** 点赞的用户. */
    @Column(name = "MEMBER_ID")
    @Lob
    private String memberId;

    /**
     * Getter for property 'feelingId'.
     *
     * @return Value for property 'feelingId'.
     */
    public String getFeelingId() {
        return feelingId;
    }

    /**
     * Getter for property 'memberId'.
     *
     * @return Value for property 'memberId'.
     */
    public String getMemberId() {
        return memberId;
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
     * Setter for property 'feelingId'.
     *
     * @param feelingId Value to set for property 'feelingId'.
     */
    public void setFeelingId(String feelingId) {
        this.feelingId = feelingId;
    }

    /**
     * Setter for property 'memberId'.
     *
     * @param memberId Value to set for property 'memberId'.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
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
