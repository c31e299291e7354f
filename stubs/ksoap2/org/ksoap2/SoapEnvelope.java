// Stands in for ksoap2-android's org.ksoap2.SoapEnvelope.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;

    // The request body (written by the transport) and the reply read back into it.
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
    }
}
