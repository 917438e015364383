package app.params;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class QualityChangeParams {

    public final Map<String, Object> mappedValues;

    /**
     * bitrate and framesPerSecond are nullable Integers, and automatic is a nullable Boolean. Both
     * qualities are Strings.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[]{new PropertyReference("previousQuality", 0, "getPreviousQuality()Ljava/lang/String;", QualityChangeParams.class), PropertyFactory.create(ReflectionSupport.FACTORY, QualityChangeParams.class, "newQuality", "getNewQuality()Ljava/lang/String;", 0), new PropertyReference("bitrate", 0, "getBitrate()Ljava/lang/Integer;", QualityChangeParams.class), new PropertyReference("framesPerSecond", 0, "getFramesPerSecond()Ljava/lang/Integer;", QualityChangeParams.class), new PropertyReference("automatic", 0, "getAutomatic()Ljava/lang/Boolean;", QualityChangeParams.class)};

    public QualityChangeParams(Map<String, String> rawValues) {
        // ParamsMapper(0) returns null for any input.
        this.mappedValues = MapsKt.withDefault(rawValues, new ParamsMapper(0));
    }
}
