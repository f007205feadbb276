package com.soltenix.app.entity;

/**
 * 一次请求：调用目标和要转成JSON传出的对象
 */
public class RequstProperty {

	private ServiceElement element;
	private Object object;

	public ServiceElement getElement() {
		return element;
	}
	public Object getObject() {
		return object;
	}
	public void setElement(ServiceElement element) {
		this.element = element;
	}
	public void setObject(Object object) {
		this.object = object;
	}
}
