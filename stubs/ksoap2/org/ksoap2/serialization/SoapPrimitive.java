// Stands in for ksoap2-android's org.ksoap2.serialization.SoapPrimitive.
package org.ksoap2.serialization;

/**
 * Holds only the value text, unlike ksoap2's, which also keeps a namespace and name.
 */
public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }
}
