/*
 * Abstract serializable base type with no fields or behaviour of its own.
 */
package com.soltenix.core.scheme;

import java.io.Serializable;

public abstract class CoreBaseScheme implements Serializable {
	private static final long serialVersionUID = 1L;

}
