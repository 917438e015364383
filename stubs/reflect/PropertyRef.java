// Stands in for Kotlin reflection's property type, as far as callers read it: its name.
package reflect;

public interface PropertyRef {

    String getName();
}
