// Stand-in for ksoap2's org.ksoap2.SoapEnvelope (not served by any registry): the version constant
// the app passes and the base type that HttpTransportSE.call takes.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;

	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
