// Stands in for the Kotlin runtime's reflection factory holder: the stdlib's ReflectionFactory.
package jvm;

import kotlin.jvm.internal.ReflectionFactory;

public final class ReflectionSupport {

    public static final ReflectionFactory FACTORY = new ReflectionFactory();
}
