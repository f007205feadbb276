package com.soltenix.feeling.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/** 解锁,流水. */
@Entity
@Table(name = "TB_FEELING_LOCK")
public class FeelingLock implements Serializable {
    private static final long serialVersionUID = 1L;

    /** sn. */
    @Id
    private String sn;

    /** 被解锁用户id. */
    @Column(name = "MEMBER_ID")
    private String memberId;

    /** 被解锁用户名字. */
    @Column(name = "MEMBER_NAME")
    private String memberName;

    /** 被解锁用户头像. */
    @Column(name = "MEMBER_HEAD")
    private String memberHead;

    /** 解锁用户id. */
    @Column(name = "PRESENTER_ID")
    private String presenterId;

    /** 解锁用户头像. */
    @Column(name = "PRESENTER_HEAD")
    private String presenterHead;

    /** 公开的内容. */
    @Column(name = "FEELING_CONTENT")
    @Lob
    private String feelingContent;

    /** 心情id. */
    @Column(name = "FEELING_ID")
    private String feelingId;

    /**
     * Getter for property 'feelingContent'.
     *
     * @return Value for property 'feelingContent'.
     */
    public String getFeelingContent() {
        // feelingContent is the text made public by the unlock, held in this row as a @Lob column.
        return feelingContent;
    }

    /**
     * Getter for property 'feelingId'.
     *
     * @return Value for property 'feelingId'.
     */
    public String getFeelingId() {
        // feelingId is a plain String with no mapped relation, so the mapping does not check that
        // the feeling exists.
        return feelingId;
    }

    /**
     * Getter for property 'memberHead'.
     *
     * @return Value for property 'memberHead'.
     */
    public String getMemberHead() {
        return memberHead;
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
     * Getter for property 'memberName'.
     *
     * @return Value for property 'memberName'.
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * Getter for property 'presenterHead'.
     *
     * @return Value for property 'presenterHead'.
     */
    public String getPresenterHead() {
        return presenterHead;
    }

    /**
     * Getter for property 'presenterId'.
     *
     * @return Value for property 'presenterId'.
     */
    public String getPresenterId() {
        return presenterId;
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
     * Setter for property 'feelingContent'.
     *
     * @param feelingContent Value to set for property 'feelingContent'.
     */
    public void setFeelingContent(String feelingContent) {
        this.feelingContent = feelingContent;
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
     * Setter for property 'memberHead'.
     *
     * @param memberHead Value to set for property 'memberHead'.
     */
    public void setMemberHead(String memberHead) {
        this.memberHead = memberHead;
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
     * Setter for property 'memberName'.
     *
     * @param memberName Value to set for property 'memberName'.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Setter for property 'presenterHead'.
     *
     * @param presenterHead Value to set for property 'presenterHead'.
     */
    public void setPresenterHead(String presenterHead) {
        this.presenterHead = presenterHead;
    }

    /**
     * Setter for property 'presenterId'.
     *
     * @param presenterId Value to set for property 'presenterId'.
     */
    public void setPresenterId(String presenterId) {
        this.presenterId = presenterId;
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
