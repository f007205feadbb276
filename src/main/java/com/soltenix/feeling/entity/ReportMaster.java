package com.soltenix.feeling.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** 举报. */
@Entity
@Table(name = "TB_REPORT_MASTER")
public class ReportMaster implements Serializable {
    /**
     * One report. reportedId and reportedName are the reported user, and reportId and reportName
     * the reporter. The names differ only by "ed", so swapping them flips who reported whom. sn is
     * set by the caller, with no generator.
     */
    private static final long serialVersionUID = 1L;

    /** sn. */
    @Column(name = "SN")
    @Id
    private String sn;

    /** 被举报人ID. */
    @Column(name = "REPORTED_ID")
    private String reportedId;

    /** 被举报人昵称. */
    @Column(name = "REPORTED_NAME")
    private String reportedName;

    /** 举报人ID. */
    @Column(name = "REPORT_ID")
    private String reportId;

    /** 举报人昵称. */
    @Column(name = "REPORT_NAME")
    private String reportName;

    /** 举报类型. */
    @Column(name = "REPORT_TYPE")
    private String reportType;

    /** 举报时间. */
    @Column(name = "REPORT_TIME")
    @Temporal(TemporalType.TIMESTAMP)
    private Date reportTime;

    /** 是否处理. */
    @Column(name = "IS_DEAL")
    private String isDeal;
    
    /** 举报内容. */
    @Column(name = "REPORT_CONTENT")
    @Lob
    private String reportContent;

    /**
     * Getter for property 'isDeal'.
     *
     * @return Value for property 'isDeal'.
     */
    public String getIsDeal() {
        // isDeal is a String, not a boolean, and its values are not checked here.
        return isDeal;
    }

    /**
     * Getter for property 'reportContent'.
     *
     * @return Value for property 'reportContent'.
     */
    public String getReportContent() {
        // reportContent is @Lob for long text. reportType is a free String with no checked values.
        return reportContent;
    }

    /**
     * Getter for property 'reportId'.
     *
     * @return Value for property 'reportId'.
     */
    public String getReportId() {
        return reportId;
    }

    /**
     * Getter for property 'reportName'.
     *
     * @return Value for property 'reportName'.
     */
    public String getReportName() {
        return reportName;
    }

    /**
     * Getter for property 'reportTime'.
     *
     * @return Value for property 'reportTime'.
     */
    public Date getReportTime() {
        // Returns the stored Date itself, not a copy.
        return reportTime;
    }

    /**
     * Getter for property 'reportType'.
     *
     * @return Value for property 'reportType'.
     */
    public String getReportType() {
        return reportType;
    }

    /**
     * Getter for property 'reportedId'.
     *
     * @return Value for property 'reportedId'.
     */
    public String getReportedId() {
        return reportedId;
    }

    /**
     * Getter for property 'reportedName'.
     *
     * @return Value for property 'reportedName'.
     */
    public String getReportedName() {
        return reportedName;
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
     * Setter for property 'isDeal'.
     *
     * @param isDeal Value to set for property 'isDeal'.
     */
    public void setIsDeal(String isDeal) {
        this.isDeal = isDeal;
    }

    /**
     * Setter for property 'reportContent'.
     *
     * @param reportContent Value to set for property 'reportContent'.
     */
    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    /**
     * Setter for property 'reportId'.
     *
     * @param reportId Value to set for property 'reportId'.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * Setter for property 'reportName'.
     *
     * @param reportName Value to set for property 'reportName'.
     */
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * Setter for property 'reportTime'.
     *
     * @param reportTime Value to set for property 'reportTime'.
     */
    public void setReportTime(Date reportTime) {
        // Keeps the given Date object, so later changes to it reach this entity.
        this.reportTime = reportTime;
    }

    /**
     * Setter for property 'reportType'.
     *
     * @param reportType Value to set for property 'reportType'.
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * Setter for property 'reportedId'.
     *
     * @param reportedId Value to set for property 'reportedId'.
     */
    public void setReportedId(String reportedId) {
        this.reportedId = reportedId;
    }

    /**
     * Setter for property 'reportedName'.
     *
     * @param reportedName Value to set for property 'reportedName'.
     */
    public void setReportedName(String reportedName) {
        this.reportedName = reportedName;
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
