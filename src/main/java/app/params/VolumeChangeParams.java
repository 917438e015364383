package app.params;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class VolumeChangeParams {

    public final Map<String, Object> values;

    /**
     * previousVolume is a nullable Integer. newVolume is a primitive int.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("previousVolume", 0, "getPreviousVolume()Ljava/lang/Integer;", VolumeChangeParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, VolumeChangeParams.class, "newVolume", "getNewVolume()I", 0)
    };
    
    public VolumeChangeParams(Map<String, String> rawValues) {
        // ParamsMapper(1) returns null for any input.
        this.values  = MapsKt.withDefault(rawValues, new ParamsMapper(1));
    }
}
