/*
 * Wraps raw quality-change fields in a defaulting map. PROPERTIES names previousQuality,
 * newQuality, bitrate, framesPerSecond and automatic, with their getter signatures.
 */
package app.params;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

public final class QualityChangeParams {

    public final Map<String, Object> mappedValues;

    public static final KProperty1[] PROPERTIES = new KProperty1[]{new PropertyReference1Impl(QualityChangeParams.class, "previousQuality", "getPreviousQuality()Ljava/lang/String;", 0), Reflection.property1(new PropertyReference1Impl(QualityChangeParams.class, "newQuality", "getNewQuality()Ljava/lang/String;", 0)), new PropertyReference1Impl(QualityChangeParams.class, "bitrate", "getBitrate()Ljava/lang/Integer;", 0), new PropertyReference1Impl(QualityChangeParams.class, "framesPerSecond", "getFramesPerSecond()Ljava/lang/Integer;", 0), new PropertyReference1Impl(QualityChangeParams.class, "automatic", "getAutomatic()Ljava/lang/Boolean;", 0)};

    public QualityChangeParams(Map<String, String> rawValues) {
        // ParamsMapper kind 0 returns null, so MapsKt.getValue on any missing key yields null
        // instead of throwing.
        this.mappedValues = MapsKt.withDefault(rawValues, new ParamsMapper(0));
    }
}
