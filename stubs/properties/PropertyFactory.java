// Stands in for compiled Kotlin's property-reference factory call: hands on to the stdlib's ReflectionFactory.
package properties;

import jvm.PropertyReference;

import kotlin.jvm.internal.ReflectionFactory;

import kotlin.reflect.KProperty1;

public final class PropertyFactory {

    public static KProperty1 create(ReflectionFactory factory, Class<?> owner, String name, String signature, int flags) {
        return factory.property1(new PropertyReference(name, flags, signature, owner));
    }
}
