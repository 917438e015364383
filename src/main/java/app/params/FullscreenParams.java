package app.params;

import jvm.SerializerLambda;

import reflect.PropertyRef;

public final class FullscreenParams {

    /**
     * Property name fullscreen, read as a primitive boolean.
     */
    public static final PropertyRef[] PROPERTIES = new PropertyRef[] {
            new SerializerLambda("fullscreen", 0, "getFullscreen()Z", FullscreenParams.class)
    };
}
