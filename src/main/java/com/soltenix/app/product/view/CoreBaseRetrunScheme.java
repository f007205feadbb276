/*
 * Declares an empty class in the view package with no members.
 */
package com.soltenix.app.product.view;

public class CoreBaseRetrunScheme {

}
