// Stand-in for ksoap2-android (not served by the registries here): the SOAP 1.1 envelope the app's DataInterface builds.
package org.ksoap2;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	protected SoapObject request;
	protected Object response;

	/**
	 * The version argument is ignored and SOAP 1.1 namespaces are always used, unlike ksoap2,
	 * whose envelope keeps the version and picks its namespaces from it.
	 */
	public SoapEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject request) {
		this.request = request;
	}

	public Object getResponse() {
		return response;
	}

	public byte[] createRequest() throws Exception {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:i=\"" + XSI
				+ "\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:c=\"" + ENC + "\" xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
		sb.append("<n0:").append(request.getName()).append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String name = request.getPropertyName(i);
			Object value = request.getProperty(i);
			if (value == null) {
				sb.append('<').append(name).append(" i:null=\"true\" />");
			} else {
				// Every non-null value is sent as its toString text typed d:string, unlike ksoap2,
				// which writes the XML Schema type that matches the property's Java type, such as
				// an int type for an Integer.
				sb.append('<').append(name).append(" i:type=\"d:string\">").append(escape(value.toString())).append("</").append(name).append('>');
			}
		}
		sb.append("</n0:").append(request.getName()).append("></v:Body></v:Envelope>");
		return sb.toString().getBytes("UTF-8");
	}

	/** Reads the answer: the first child of Body is the response (or a Fault, which throws). */
	public void parseResponse(byte[] xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element body = (Element) f.newDocumentBuilder().parse(new ByteArrayInputStream(xml))
				.getDocumentElement().getElementsByTagNameNS(ENV, "Body").item(0);
		Element wrapper = firstElement(body);
		if (wrapper == null) {
			throw new Exception("SOAP answer without a body");
		}
		if ("Fault".equals(wrapper.getLocalName())) {
			throw new Exception("SOAP Fault: " + wrapper.getTextContent().trim());
		}
		Vector<Object> results = new Vector<Object>();
		for (Node n = wrapper.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) results.add(read((Element) n));
		}
		response = results.isEmpty() ? null : results.size() == 1 ? results.get(0) : results;
	}

	private static Object read(Element e) {
		if ("true".equals(e.getAttributeNS(XSI, "nil")) || "true".equals(e.getAttributeNS(XSI, "null"))) {
			return null;
		}
		if (e.hasAttributeNS(ENC, "arrayType") || e.getAttributeNS(XSI, "type").endsWith(":Array")) {
			Vector<Object> rows = new Vector<Object>();
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) rows.add(read((Element) n));
			}
			return rows;
		}
		if (firstElement(e) == null) {
			return new SoapPrimitive(e.getTextContent());
		}
		SoapObject o = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) o.addProperty(n.getLocalName(), read((Element) n));
		}
		return o;
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) return (Element) n;
		}
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
