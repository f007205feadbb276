package com.soltenix.app.entity;

import java.io.Serializable;

/**
 * 一次WebService调用的目标：方法名、命名空间、参数名和服务地址
 */
public class ServiceElement implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 调用的方法名 */
	private String methodName;
	/** WebService的命名空间 */
	private String nameSpace;
	/** 参数名，JSON串以此名作为唯一的参数传出 */
	private String schemeName;
	/** WebService的地址 */
	private String serviceUrl;

	public String getMethodName() {
		return methodName;
	}
	public String getNameSpace() {
		return nameSpace;
	}
	public String getSchemeName() {
		return schemeName;
	}
	public String getServiceUrl() {
		return serviceUrl;
	}
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
	}
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}
	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
}
