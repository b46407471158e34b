// Stand-in for ksoap2-android (not served by the registries here): DataInterface registers it; the app sends
// and reads no base64 values, so there is nothing to marshal.
package org.ksoap2.serialization;

public class MarshalBase64 {
	public void register(SoapSerializationEnvelope envelope) {
	}
}
