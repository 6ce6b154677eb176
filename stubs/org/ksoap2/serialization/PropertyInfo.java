// Stand-in for the ksoap2-android library (org.ksoap2), which no registry serves.
package org.ksoap2.serialization;

/** Name and type of one property of a KvmSerializable, filled in by getPropertyInfo. */
public class PropertyInfo {

    public String name;

    /** The property's class, e.g. String.class or Integer.class. */
    public Object type;
}
