package app.params;

import jvm.SerializerLambda;

import reflect.PropertyRef;

public final class PipParams {

    /**
     * Property name pictureInPicture, read as a primitive boolean.
     */
    public static final PropertyRef[] PROPERTIES = new PropertyRef[] {
            new SerializerLambda("pictureInPicture", 0, "getPictureInPicture()Z", PipParams.class)
    };
}
