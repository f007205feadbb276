package com.soltenix.app.entity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;

/**
 * 发起CALL所需：出站的SoapObject和服务地址；SOAP版本、编码和超时取与requestData相同的默认值
 */
public class SoapEnvelopeProperty {

	private SoapObject bodyOut;
	private String encodingStyle = "UTF-8";
	private String serviceUrl;
	/** 超时，毫秒 */
	private int timeout = 10000;
	private int version = SoapEnvelope.VER10;

	public SoapObject getBodyOut() {
		return bodyOut;
	}
	public String getEncodingStyle() {
		return encodingStyle;
	}
	public String getServiceUrl() {
		return serviceUrl;
	}
	public int getTimeout() {
		return timeout;
	}
	public int getVersion() {
		return version;
	}
	public void setBodyOut(SoapObject bodyOut) {
		this.bodyOut = bodyOut;
	}
	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
}
