// Stand-in for ksoap2's org.ksoap2.SoapEnvelope (the library is not available here):
// holds the SOAP version, the outgoing body and the parsed incoming body.
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER10 = 100;

	public int version;
	public String encodingStyle;
	/** the SoapObject sent as the request body */
	public Object bodyOut;
	/** the response SoapObject, or a SoapFault, set by the transport */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
