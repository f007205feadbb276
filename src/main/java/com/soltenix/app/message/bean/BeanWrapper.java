/*
 * Carries one Serializable value that is set only in the constructor and read back with get.
 */
package com.soltenix.app.message.bean;

import java.io.Serializable;

public class BeanWrapper<T extends Serializable> implements Serializable {
	private static final long serialVersionUID = 1L;
	private T t;

	public BeanWrapper(T t) {
		this.t = t;
	}

	public T get() {
		return t;
	}

}
