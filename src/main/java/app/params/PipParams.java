package app.params;

import jvm.PropertyReference;

import kotlin.reflect.KProperty1;

public final class PipParams {

    /**
     * Property name pictureInPicture, read as a primitive boolean.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("pictureInPicture", 0, "getPictureInPicture()Z", PipParams.class)
    };
}
