// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE: POSTs the envelope's SOAP 1.1
// request to the URL with its SOAPAction header and hands the answer to the envelope.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		// Only a SoapSerializationEnvelope works here, since any other SoapEnvelope fails this
		// cast, while ksoap2's call serializes any envelope.
		SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
		byte[] request = soapEnvelope.createRequestData();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", soapAction);
		connection.setFixedLengthStreamingMode(request.length);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}
		int status = connection.getResponseCode();
		InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
		if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_INTERNAL_ERROR || in == null) {
			connection.disconnect();
			throw new IOException("HTTP request failed, HTTP status: " + status);
		}
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		try (InputStream body = in) {
			byte[] buffer = new byte[8192];
			for (int n; (n = body.read(buffer)) > 0; ) {
				answer.write(buffer, 0, n);
			}
		} finally {
			connection.disconnect();
		}
		soapEnvelope.parseResponse(answer.toByteArray());
	}
}
