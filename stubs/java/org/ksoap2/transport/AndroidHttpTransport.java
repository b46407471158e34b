// Stand-in for ksoap2-android (not served by the registries here): SOAP 1.1 over HttpURLConnection.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;

public class AndroidHttpTransport {
	private final String url;

	public AndroidHttpTransport(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws Exception {
		byte[] request = envelope.createRequest();
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			// A null action is sent as it is; ksoap2 sends an empty quoted string ("") in its
			// place.
			con.setRequestProperty("SOAPAction", soapAction);
			con.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			con.setFixedLengthStreamingMode(request.length);
			OutputStream os = con.getOutputStream();
			os.write(request);
			os.close();
			int status = con.getResponseCode();
			InputStream is = status < 400 ? con.getInputStream() : con.getErrorStream();
			if (is == null) {
				throw new Exception("HTTP " + status);
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) > 0;) {
				answer.write(buf, 0, n);
			}
			is.close();
			envelope.parseResponse(answer.toByteArray());
			if (status >= 400) {
				throw new Exception("HTTP " + status);
			}
		} finally {
			con.disconnect();
		}
	}
}
