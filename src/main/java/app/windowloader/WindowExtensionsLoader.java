/*
 * Probes for the window extensions provider, using the class loader held in a host wrapper's
 * delegate. Mode 0 returns the provider class; any other mode checks that getWindowExtensions is
 * public and returns the WindowExtensions type. Any reflection failure leaves invoke as an
 * unchecked throw.
 */
package app.windowloader;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.jvm.functions.Function0;

public final class WindowExtensionsLoader extends Lambda implements Function0 {
    /**
     * 0 loads the class; any other value runs the signature check.
     */
    public final int mode;
    public final ObjectWrapper host;

    public WindowExtensionsLoader(ObjectWrapper host, int mode) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    ClassLoader classLoader = (ClassLoader) host.delegate;
                    return classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                default:
                    ClassLoader loader = (ClassLoader) host.delegate;
                    Class<?> clazz = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getMethod = clazz.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> extensionType = loader.loadClass("androidx.window.extensions.WindowExtensions");
                    // True only when the return type is exactly the WindowExtensions class from
                    // the same loader and the method is public; a missing class or method throws
                    // instead of giving false.
                    return getMethod.getReturnType().equals(extensionType) && Modifier.isPublic(getMethod.getModifiers());
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
