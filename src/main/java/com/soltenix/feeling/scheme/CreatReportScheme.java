/*
 * Request payload for reporting content: who reported whom, the report type, and a nested
 * ReportContentScheme with the reason and target ids. Names are sent along with the ids.
 * reportContent is a nested object rather than a flat string.
 */
package com.soltenix.feeling.scheme;

import com.soltenix.core.scheme.CoreBaseScheme;

/**
 * 举报: reportType "F" reports a feeling, "M" a message. reportedId/reportedName are the reported
 * member, reportId/reportName the reporter, as in ReportMaster.
 */
public class CreatReportScheme extends CoreBaseScheme {

	private static final long serialVersionUID = 1L;
	/** 举报内容 */
	private ReportContentScheme reportContent;
	/** 被举报人ID */
	private String reportedId;
	/** 被举报人昵称 */
	private String reportedName;
	/** 举报人ID */
	private String reportId;
	/** 举报人昵称 */
	private String reportName;
	/** 举报类型 */
	private String reportType;

	public ReportContentScheme getReportContent() {
		return reportContent;
	}
	/**
	 * The names differ by one letter: reportedId is the member being reported, while reportId is
	 * the reporter. Mixing them swaps the roles.
	 */
	public String getReportedId() {
		return reportedId;
	}
	public String getReportedName() {
		return reportedName;
	}
	public String getReportId() {
		return reportId;
	}
	public String getReportName() {
		return reportName;
	}
	public String getReportType() {
		return reportType;
	}
	public void setReportContent(ReportContentScheme reportContent) {
		this.reportContent = reportContent;
	}
	public void setReportedId(String reportedId) {
		this.reportedId = reportedId;
	}
	public void setReportedName(String reportedName) {
		this.reportedName = reportedName;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
}
