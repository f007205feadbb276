// Replacement for the app's backend (not available here): SOAP on 127.0.0.1:9990, images on
// 9080, the update file and share pages on 80. Data lives in memory (Store), seeded from a file.
package com.soltenix.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

public class BackendServer {

	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final Store store;
	private final Map<String, byte[]> generated = new ConcurrentHashMap<String, byte[]>();

	public BackendServer(Store store) {
		this.store = store;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		String seed = args.length > 0 ? args[0] : "stubs/seed.json";
		BackendServer server = new BackendServer(Store.load(seed));
		server.listen(9990, "soap");
		server.listen(9080, "files");
		server.listen(80, "files");
		System.out.println("BackendServer ready (seed " + seed + ")");
	}

	private void listen(int port, final String kind) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("stub.bind", "127.0.0.1"), port), 0);
		http.createContext("/", exchange -> {
			try {
				if ("soap".equals(kind)) {
					soap(exchange);
				} else {
					file(exchange);
				}
			} catch (Exception e) {
				e.printStackTrace();
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} finally {
				exchange.close();
			}
		});
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
	}

	// ---- SOAP ----

	private void soap(HttpExchange exchange) throws IOException {
		String method = null;
		String ns = "";
		String param = null;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(exchange.getRequestBody())));
			Node body = doc.getElementsByTagNameNS("*", "Body").item(0);
			Element call = firstElement(body);
			if (call != null) {
				method = call.getLocalName() != null ? call.getLocalName() : call.getNodeName();
				ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
				Element arg = firstElement(call);
				param = arg == null ? null : arg.getTextContent();
			}
		} catch (Exception e) {
			fault(exchange, "soap:Client", "Bad SOAP request: " + e.getMessage());
			return;
		}
		if (method == null) {
			fault(exchange, "soap:Client", "No operation in the SOAP body");
			return;
		}
		System.out.println(method + " " + shorten(param));
		if (!store.has(method)) {
			fault(exchange, "soap:Client", "Unknown method " + method);
			return;
		}
		String reply;
		try {
			reply = store.call(method, decode(param));
		} catch (Exception e) {
			e.printStackTrace();
			fault(exchange, "soap:Server", method + ": " + e);
			return;
		}
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
				+ "\"><soap:Body><m:" + method + "Response xmlns:m=\"" + escape(ns) + "\"><return>" + escape(reply)
				+ "</return></m:" + method + "Response></soap:Body></soap:Envelope>";
		send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** The parameter is a JSON object (a scheme) or a JSON-quoted string (an id); anything else stays text. */
	static Object decode(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		String t = text.trim();
		if (t.startsWith("{") || t.startsWith("\"")) {
			return JSON.parse(t);
		}
		return t;
	}

	private void fault(HttpExchange exchange, String code, String message) throws IOException {
		System.out.println("  fault: " + message);
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
				+ "\"><soap:Body><soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
		send(exchange, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static Element firstElement(Node parent) {
		if (parent == null) {
			return null;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) n;
			}
		}
		return null;
	}

	// ---- files: update file, images, pages ----

	private void file(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		System.out.println("GET " + exchange.getRequestHeaders().getFirst("Host") + path);
		String lower = path.toLowerCase();
		if (lower.endsWith("/app/version.xml")) {
			JSONObject v = store.appVersion();
			String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><update><version>" + v.getIntValue("version")
					+ "</version><name>" + escape(v.getString("name")) + "</name><url>" + escape(v.getString("url"))
					+ "</url></update>";
			send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
		} else if (store.upload(path) != null) {
			send(exchange, 200, "image/png", store.upload(path));
		} else if (lower.matches(".*\\.(png|jpg|jpeg|gif|bmp|webp)$")) {
			send(exchange, 200, "image/png", image(path));
		} else if (lower.endsWith(".apk")) {
			send(exchange, 200, "application/vnd.android.package-archive", ("apk " + path).getBytes(StandardCharsets.UTF_8));
		} else {
			String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(path) + "</title></head><body><h3>"
					+ escape(path) + "</h3></body></html>";
			send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A small PNG whose colour follows the path, so different images look different. */
	private byte[] image(String path) {
		return generated.computeIfAbsent(path, p -> {
			BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			int h = p.hashCode();
			g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
			g.fillRect(0, 0, 160, 120);
			g.setColor(Color.WHITE);
			g.drawRect(8, 8, 143, 103);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "png", out);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			return out.toByteArray();
		});
	}

	// ---- helpers ----

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1;) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	static String escape(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String shorten(String s) {
		if (s == null) {
			return "null";
		}
		return s.length() > 200 ? s.substring(0, 200) + "..." : s;
	}
}
