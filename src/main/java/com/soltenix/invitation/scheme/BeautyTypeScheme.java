/*
 * Holds three JAXB-bound Strings, a sex value and two paging values. JAXB reads and writes the
 * fields directly and emits them in propOrder sequence (memberSex, pageSize, pageNum), which
 * differs from the order the fields are declared in.
 */
package com.soltenix.invitation.scheme;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 说明：美容贴类型
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(propOrder={"memberSex","pageSize","pageNum"},namespace="http://www.invitehub.example/invitation/scheme",name="beautyTypeScheme")
public class BeautyTypeScheme implements Serializable{

	private static final long serialVersionUID = 2514544371334594863L;

	@XmlElement
	private String memberSex;
	
	// pageNum and pageSize stay text, so readers must parse them; nothing in this class rejects an
	// empty or non-numeric value.
	@XmlElement
	private String pageNum;
	
	@XmlElement
	private String pageSize;

	public String getMemberSex() {
		return memberSex;
	}

	public String getPageNum() {
		return pageNum;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setMemberSex(String memberSex) {
		this.memberSex = memberSex;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

}
