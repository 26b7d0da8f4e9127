// Replacement of the app's SOAP back end (MobileService.asmx), which can't be had: a small server on
// the JDK's HTTP server. It reads the SOAP 1.1 request, dispatches on the body element's local name
// (whatever its namespace), checks the request's sign as the app's api/SignedRequest makes it, and
// answers <Method>Response/<Method>Result with the JSON envelope the app's parser reads. It also
// serves the files under files/ (pictures, the update package) at /files/<name>.
// Settings (system properties): mobileservice.port (8091), mobileservice.host (127.0.0.1),
// mobileservice.salt (the app's sign salt).
package mobileservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class MobileService {
	/** One SOAP method: answers the JSON text of <Method>Result for the request's parameters. */
	public interface Method {
		String answer(Map<String, String> params) throws Exception;
	}

	static final Map<String, Method> METHODS = new HashMap<String, Method>();
	private static HttpServer server;

	static {
		CommonMethods.register(METHODS);
		AccountMethods.register(METHODS);
		SelfDriveMethods.register(METHODS);
		ShuttleMethods.register(METHODS);
		BillMethods.register(METHODS);
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("MobileService on " + serviceUrl());
	}

	public static int port() {
		return Integer.getInteger("mobileservice.port", 8091);
	}

	static String host() {
		return System.getProperty("mobileservice.host", "127.0.0.1");
	}

	static String salt() {
		return System.getProperty("mobileservice.salt", "YOUR_SIGN_SALT");
	}

	public static String serviceUrl() {
		return "http://" + host() + ":" + port() + "/2.1.0/MobileService.asmx";
	}

	/** The address at which this server gives out one of its files. */
	static String fileUrl(String name) {
		return "http://" + host() + ":" + port() + "/files/" + name;
	}

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(host(), port()), 0);
		server.createContext("/", MobileService::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			if ("GET".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().startsWith("/files/")) {
				serveFile(exchange, exchange.getRequestURI().getPath().substring("/files/".length()));
			} else if ("POST".equals(exchange.getRequestMethod())) {
				answerSoap(exchange);
			} else {
				send(exchange, 405, "text/plain", "only SOAP POSTs and /files/".getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			exchange.close();
		}
	}

	private static void serveFile(HttpExchange exchange, String name) throws IOException {
		InputStream in = name.contains("/") || name.contains("..") ? null
				: MobileService.class.getResourceAsStream("files/" + name);
		if (in == null) {
			send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = name.endsWith(".png") ? "image/png"
				: name.endsWith(".html") ? "text/html; charset=utf-8" : "application/vnd.android.package-archive";
		send(exchange, 200, type, readAll(in));
	}

	private static void answerSoap(HttpExchange exchange) throws IOException {
		String method = null;
		Map<String, String> params = new LinkedHashMap<String, String>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(readAll(exchange.getRequestBody()))).getDocumentElement();
			Element call = firstElement(firstElement(root, "Body"), null);
			method = call.getLocalName();
			for (Node node = call.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element) {
					Element param = (Element) node;
					boolean nil = "true".equals(param.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "null"))
							|| "true".equals(param.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
					params.put(param.getLocalName(), nil ? null : param.getTextContent());
				}
			}
		} catch (Exception e) {
			fault(exchange, "unreadable SOAP request: " + e);
			return;
		}
		Method handler = METHODS.get(method);
		if (handler == null) {
			fault(exchange, "no such method: " + method);
			return;
		}
		String json;
		if (!signIsValid(params)) {
			json = Json.refusal(99, "签名验证失败");
		} else {
			try {
				synchronized (MobileService.class) {
					json = handler.answer(params);
				}
			} catch (Exception e) {
				e.printStackTrace();
				fault(exchange, method + " failed: " + e);
				return;
			}
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<" + method + "Response xmlns=\"http://www.carhire.example/\"><" + method + "Result>" + escape(json)
				+ "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
		send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** sign = MD5 (upper-case hex) of yyyyMMddHH + every other value in order (nil as "null") + salt, this hour or the last. */
	static boolean signIsValid(Map<String, String> params) {
		String sign = params.get("sign");
		StringBuilder values = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (!param.getKey().equals("sign")) {
				values.append(param.getValue());
			}
		}
		long now = System.currentTimeMillis();
		SimpleDateFormat hour = new SimpleDateFormat("yyyyMMddHH");
		for (long time : new long[] { now, now - 3600 * 1000L }) {
			if (md5(hour.format(new Date(time)) + values + salt()).equals(sign)) {
				return true;
			}
		}
		return false;
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void fault(HttpExchange exchange, String reason) throws IOException {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(reason)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
		send(exchange, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Element firstElement(Element parent, String localName) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
				return (Element) node;
			}
		}
		throw new IllegalArgumentException("no element " + localName + " in " + parent.getLocalName());
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream source = in) {
			byte[] buffer = new byte[8192];
			for (int n; (n = source.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		}
		return out.toByteArray();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
