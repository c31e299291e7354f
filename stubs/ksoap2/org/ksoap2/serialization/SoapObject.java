// Stands in for ksoap2-android's org.ksoap2.serialization.SoapObject.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the request's name, namespace and properties and writes them as XML itself in toXml, a
 * method ksoap2's SoapObject lacks, since its envelope does that serializing.
 */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
    }

    public String getName() {
        return name;
    }

    // <name xmlns="namespace"><property>value</property>...</name>
    public String toXml() {
        StringBuilder sb = new StringBuilder("<" + name + " xmlns=\"" + escape(namespace) + "\">");
        for (PropertyInfo p : properties) {
            sb.append('<').append(p.name).append('>')
              .append(escape(p.value == null ? "" : p.value.toString()))
              .append("</").append(p.name).append('>');
        }
        return sb.append("</").append(name).append('>').toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
