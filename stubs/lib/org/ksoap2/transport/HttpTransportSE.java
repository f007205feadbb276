// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE (the library is not available here):
// POSTs a SOAP 1.1 envelope over HttpURLConnection and parses the reply with XmlPullParser.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {

	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/** Sends envelope.bodyOut and sets envelope.bodyIn to the reply's SoapObject or SoapFault. */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] request = buildRequest((SoapObject) envelope.bodyOut).getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream out = conn.getOutputStream();
			out.write(request);
			out.close();
			int code = conn.getResponseCode();
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + code);
			}
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) != -1;) {
				buf.write(b, 0, n);
			}
			in.close();
			Object body = parseResponse(new String(buf.toByteArray(), "UTF-8"));
			if (body == null) {
				throw new IOException("HTTP " + code + ": no SOAP body");
			}
			envelope.bodyIn = body;
		} finally {
			conn.disconnect();
		}
	}

	private static String buildRequest(SoapObject body) {
		StringBuilder sb = new StringBuilder();
		// The envelope is always written with the SOAP 1.1 envelope namespace, whatever
		// envelope.version says, and envelope.encodingStyle is never written. This differs from
		// ksoap2, which switches to the SOAP 1.2 namespace for VER12 and puts a set encodingStyle
		// on the Body.
		sb.append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS).append("\"><soap:Body>");
		sb.append("<m:").append(body.getName()).append(" xmlns:m=\"")
				.append(escape(body.getNamespace()).replace("\"", "&quot;")).append("\">");
		for (int i = 0; i < body.getPropertyCount(); i++) {
			String name = body.getPropertyName(i);
			Object value = body.getProperty(i);
			sb.append('<').append(name).append('>')
					.append(value == null ? "" : escape(value.toString()))
					.append("</").append(name).append('>');
		}
		sb.append("</m:").append(body.getName()).append("></soap:Body></soap:Envelope>");
		return sb.toString();
	}

	private static String escape(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The element inside Body as a SoapObject or SoapFault; null when there is no Body. */
	private static Object parseResponse(String xml) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(new java.io.StringReader(xml));
		boolean inBody = false;
		for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type != XmlPullParser.START_TAG) {
				continue;
			}
			if (!inBody) {
				inBody = "Body".equals(parser.getName());
				continue;
			}
			if ("Fault".equals(parser.getName())) {
				SoapObject fault = (SoapObject) read(parser, true);
				return new SoapFault(text(fault, "faultcode"), text(fault, "faultstring"));
			}
			return read(parser, true);
		}
		return null;
	}

	/**
	 * Reads the element at the current START_TAG: its child elements become properties; a
	 * text-only element becomes a SoapPrimitive unless an object is asked for.
	 */
	private static Object read(XmlPullParser parser, boolean asObject)
			throws XmlPullParserException, IOException {
		// This stub drops the attributes of response elements. ksoap2 instead keeps them on the
		// SoapObject it reads.
		SoapObject obj = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		for (int type = parser.next(); type != XmlPullParser.END_TAG; type = parser.next()) {
			if (type == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (type == XmlPullParser.START_TAG) {
				String name = parser.getName();
				obj.addProperty(name, read(parser, false));
			}
		}
		if (asObject || obj.getPropertyCount() > 0) {
			return obj;
		}
		return new SoapPrimitive(obj.getNamespace(), obj.getName(), text.toString());
	}

	private static String text(SoapObject obj, String name) {
		for (int i = 0; i < obj.getPropertyCount(); i++) {
			if (name.equals(obj.getPropertyName(i))) {
				return String.valueOf(obj.getProperty(i));
			}
		}
		return null;
	}
}
