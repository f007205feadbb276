/*
 * Maps a row of tb_sp_travel_info: one block of descriptive text per topic (fee, line, schedule,
 * book, visa, traffic, note, supplier, picture and map) for a travel product. Rows are tied to an
 * SpTravelBase through sp_travel_base_id, which SpTravelBase also uses as the join column of its
 * info list.
 */
package com.soltenix.product.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

@Entity
@Table(name="tb_sp_travel_info")
public class SpTravelInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * No generator is declared, so each info row needs its id assigned before it is persisted,
	 * including when it is saved through the base's cascade.
	 */
	@Id
	@Column(name="id")
	private String id;
	
	@Column(name="fee_info")
	@Lob
	private String feeInfo;
	
	@Column(name="line_info")
	@Lob
	private String lineInfo;
	
	@Column(name="schedule_info")
	@Lob
	private String scheduleInfo;
	
	@Column(name="book_info")
	@Lob
	private String bookInfo;
	
	@Column(name="visa_info")
	@Lob
	private String visaInfo;
	
	@Column(name="traffic_info")
	private String trafficInfo;
	
	@Column(name="note_info")
	@Lob
	private String noteInfo;
	
	@Column(name="supplier_info")
	@Lob
	private String supplierInfo;
	
	@Column(name="picture_info")
	@Lob
	private String pictureInfo;
	
	@Column(name="map_info")
	@Lob
	private String mapInfo;
	
	/**
	 * This field maps the same column that SpTravelBase uses as the join column of its list. Keep
	 * it equal to the owning base's id so both mappings agree.
	 */
	@Column(name="sp_travel_base_id")
	private String spTravelBaseId;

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
