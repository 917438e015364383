// Stands in for compiled Kotlin's property reference: hands on to the stdlib's PropertyReference1Impl.
package jvm;

import kotlin.jvm.internal.PropertyReference1Impl;

import reflect.PropertyRef;

public class SerializerLambda extends PropertyReference1Impl implements PropertyRef {

    public SerializerLambda(String name, int flags, String signature, Class<?> owner) {
        super(owner, name, signature, flags);
    }
}
