/*
 * Wraps raw volume fields in a map; previousVolume is a nullable Integer and newVolume a primitive
 * int.
 */
package app.params;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

public final class VolumeChangeParams {

    public final Map<String, Object> values;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(VolumeChangeParams.class, "previousVolume", "getPreviousVolume()Ljava/lang/Integer;", 0),
            Reflection.property1(new PropertyReference1Impl(VolumeChangeParams.class, "newVolume", "getNewVolume()I", 0))
    };
    
    public VolumeChangeParams(Map<String, String> rawValues) {
        // Kind 1 returns null, so a missing key read through MapsKt.getValue yields null.
        this.values  = MapsKt.withDefault(rawValues, new ParamsMapper(1));
    }
}
