package com.soltenix.app.entity;

/**
 * 组装SoapObject所需：命名空间、方法名、参数名和要转成JSON的对象
 */
public class SoapObjectProperty {

	private String methodName;
	private String nameSpace;
	private Object object;
	private String schemeName;

	public String getMethodName() {
		return methodName;
	}
	public String getNameSpace() {
		return nameSpace;
	}
	public Object getObject() {
		return object;
	}
	public String getSchemeName() {
		return schemeName;
	}
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
	}
	public void setObject(Object object) {
		this.object = object;
	}
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}
}
