package app.params;

import jvm.PropertyReference;

import kotlin.reflect.KProperty1;

public final class FullscreenParams {

    /**
     * Property name fullscreen, read as a primitive boolean.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("fullscreen", 0, "getFullscreen()Z", FullscreenParams.class)
    };
}
