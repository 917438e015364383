// Stands in for compiled Kotlin's property-reference factory call: hands on to the stdlib's ReflectionFactory.
package properties;

import jvm.SerializerLambda;

import kotlin.jvm.internal.ReflectionFactory;

import reflect.PropertyRef;

public final class PropertyFactory {

    public static PropertyRef create(ReflectionFactory factory, Class<?> owner, String name, String signature, int flags) {
        return (PropertyRef) factory.property1(new SerializerLambda(name, flags, signature, owner));
    }
}
