/*
 * Declares an empty class, separate from the product.scheme class of the same name.
 */
package com.soltenix.app.product.view;

public class ProductReturnScheme {

}
