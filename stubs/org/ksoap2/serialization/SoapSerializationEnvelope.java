// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes the SOAP 1.1
// request envelope from bodyOut and reads the answer's Body into bodyIn (a SoapObject, or a
// SoapFault when the server answered with a Fault).
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;
	public boolean dotNet;
	boolean base64Registered;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		SoapObject body = (SoapObject) bodyIn;
		// Only the first property is returned; ksoap2 returns a Vector of all of them when there
		// are several.
		return body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	public byte[] createRequestData() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:v=\"")
				.append(ENV).append("\"><v:Header /><v:Body>");
		xml.append('<').append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
		for (int i = 0; i < request.names.size(); i++) {
			String key = request.names.get(i);
			Object value = request.values.get(i);
			if (value == null) {
				xml.append('<').append(key).append(" i:null=\"true\" />");
			} else {
				// A nested SoapObject goes out as its toString text and no type attributes are
				// written, where ksoap2 writes nested objects as elements with their types.
				xml.append('<').append(key).append('>').append(escape(value.toString())).append("</").append(key).append('>');
			}
		}
		xml.append("</").append(request.name).append("></v:Body></v:Envelope>");
		return xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	public void parseResponse(byte[] data) throws XmlPullParserException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(data)).getDocumentElement();
			body = firstChild(root, "Body");
		} catch (Exception e) {
			throw new XmlPullParserException("unreadable SOAP answer: " + e.getMessage());
		}
		Element content = body == null ? null : firstChild(body, null);
		if (content == null) {
			throw new XmlPullParserException("SOAP answer without a Body element");
		}
		if ("Fault".equals(localName(content))) {
			Element reason = firstChild(content, "faultstring");
			bodyIn = new SoapFault(reason == null ? content.getTextContent() : reason.getTextContent());
		} else {
			bodyIn = read(content);
		}
	}

	private static SoapObject read(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), localName(element));
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				Element child = (Element) node;
				boolean nil = "true".equals(child.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))
						|| "true".equals(child.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "null"));
				boolean nested = firstChild(child, null) != null;
				// A text element is read as a String here, where ksoap2 gives a SoapPrimitive.
				object.addProperty(localName(child), nil ? null : nested ? read(child) : child.getTextContent());
			}
		}
		return object;
	}

	private static Element firstChild(Element parent, String name) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (name == null || name.equals(localName(node)))) {
				return (Element) node;
			}
		}
		return null;
	}

	private static String localName(Node node) {
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
