// Stands in for ksoap2-android's org.ksoap2.serialization.PropertyInfo.
package org.ksoap2.serialization;

public class PropertyInfo {
    String name;
    Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    // Values are written as their text whatever the type.
    public void setType(Object type) {
    }
}
