// Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive (the library is not available
// here): a text-only element of a response; toString() is its text.
package org.ksoap2.serialization;

public class SoapPrimitive {

	private final String value;

	public SoapPrimitive(String namespace, String name, String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
