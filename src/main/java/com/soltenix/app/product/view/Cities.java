/*
 * A serializable pair of a province name and the list of its cities; both stay null until set, and
 * the list reference is stored and handed back as given, without a copy.
 */
package com.soltenix.app.product.view;

import java.io.Serializable;
import java.util.List;

/**
 * assets/citys.xml 里的一个省份及其城市（XmlUtil 读取）。
 */
public class Cities implements Serializable {

	private static final long serialVersionUID = 1L;
	private String province;
	private List<String> listCity;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public List<String> getListCity() {
		return listCity;
	}

	public void setListCity(List<String> listCity) {
		this.listCity = listCity;
	}
}
