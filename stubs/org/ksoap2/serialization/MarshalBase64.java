// Stand-in for ksoap2's org.ksoap2.serialization.MarshalBase64. The app registers it but sends no
// byte arrays, so registering marks the envelope and nothing more.
package org.ksoap2.serialization;

public class MarshalBase64 {
	public void register(SoapSerializationEnvelope envelope) {
		// Only sets a flag; ksoap2 registers a byte[] mapping.
		envelope.base64Registered = true;
	}
}
