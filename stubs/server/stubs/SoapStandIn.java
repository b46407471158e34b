// Stand-in for the market's SOAP 1.1 web services (JAServiceEmploy/Broker/Farmer/Chulha/Nojo.asmx, BrokerService.asmx,
// ServiceBroker.asmx, JAServiceCommons.asmx): answers each method the app sends from an in-memory H2 database.
// The database, and the query or update behind each method, come from one SQL file (stubs/server/sample.sql):
// a statement headed by lines "-- @method" (or "-- @Path:method", Path being the .asmx name) is those methods' query,
// with :NAME standing for the request's NAME element; every other statement is run once at the start.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapStandIn {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final Pattern METHOD = Pattern.compile("(?m)^\\s*-- @(\\S+)[ \\t]*\\r?\\n");
	static final Pattern PARAM = Pattern.compile(":([A-Za-z_]\\w*)");
	static final AtomicInteger DATABASES = new AtomicInteger();

	public final Connection db;
	private final Map<String, String> methods = new HashMap<String, String>();
	private final HttpServer server;

	public SoapStandIn(int port, Path sql) throws Exception {
		db = DriverManager.getConnection("jdbc:h2:mem:market" + DATABASES.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
		for (String statement : new String(Files.readAllBytes(sql), StandardCharsets.UTF_8).split(";\\s*(\\r?\\n|$)")) {
			Matcher m = METHOD.matcher(statement);
			List<String> names = new ArrayList<String>();
			int end = 0;
			while (m.find() && (names.isEmpty() || m.start() == end)) {		// its heading lines name the methods it answers
				names.add(m.group(1));
				end = m.end();
			}
			for (String name : names) methods.put(name, statement.substring(end));
			if (names.isEmpty() && statement.replaceAll("(?m)--.*$", "").trim().length() > 0) {
				db.createStatement().execute(statement);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void close() throws SQLException {
		server.stop(0);
		db.close();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".asmx", "");
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element call = firstElement(f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))
					.getDocumentElement().getElementsByTagNameNS(ENV, "Body").item(0));
			String method = call.getLocalName();
			Map<String, String> params = new HashMap<String, String>();
			for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) params.put(n.getLocalName(), ((Element) n).hasAttributes()
						&& "true".equals(((Element) n).getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "null")) ? null : n.getTextContent());
			}
			String sql = methods.containsKey(path + ":" + method) ? methods.get(path + ":" + method) : methods.get(method);
			if (sql == null) {
				throw new IllegalArgumentException("no method " + method + " at " + path);
			}
			body = "<tns:" + method + "Response xmlns:tns=\"http://tempuri.org/\">" + run(method, sql, params) + "</tns:" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
		}
		byte[] answer = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
				+ "\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\"><soap:Body>" + body + "</soap:Body></soap:Envelope>")
				.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, answer.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(answer);
		}
	}

	/** A SELECT answers its rows as a SOAP-encoded array; an update answers 0, or -1 when it changed no row. */
	private synchronized String run(String method, String sql, Map<String, String> params) throws SQLException {
		List<String> names = new ArrayList<String>();
		Matcher m = PARAM.matcher(sql);
		while (m.find()) names.add(m.group(1));
		try (PreparedStatement ps = db.prepareStatement(m.replaceAll("?"))) {
			for (int i = 0; i < names.size(); i++) ps.setString(i + 1, params.get(names.get(i)));
			if (!ps.execute()) {
				return "<" + method + "Result>" + (ps.getUpdateCount() > 0 ? 0 : -1) + "</" + method + "Result>";
			}
			StringBuilder sb = new StringBuilder();
			int count = 0;
			try (ResultSet rs = ps.getResultSet()) {
				ResultSetMetaData md = rs.getMetaData();
				for (; rs.next(); count++) {
					sb.append("<Row>");
					for (int c = 1; c <= md.getColumnCount(); c++) {
						String v = rs.getString(c);
						if (v != null && v.length() > 0) {
							sb.append('<').append(md.getColumnLabel(c)).append('>').append(escape(v)).append("</").append(md.getColumnLabel(c)).append('>');
						}
					}
					sb.append("</Row>");
				}
			}
			return "<" + method + "Result SOAP-ENC:arrayType=\"tns:Row[" + count + "]\">" + sb + "</" + method + "Result>";
		}
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) return (Element) n;
		}
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
