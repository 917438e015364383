// Stands in for compiled Kotlin's property reference, made from its name, flags, signature and owner: the stdlib's PropertyReference1Impl.
package jvm;

import kotlin.jvm.internal.PropertyReference1Impl;

public class PropertyReference extends PropertyReference1Impl {

    public PropertyReference(String name, int flags, String signature, Class<?> owner) {
        super(owner, name, signature, flags);
    }
}
