/*
 * Declares the single boolean pictureInPicture property reference; the class holds no state.
 */
package app.params;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class PipParams {

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(PipParams.class, "pictureInPicture", "getPictureInPicture()Z", 0)
    };
}
