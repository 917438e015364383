/*
 * Wraps raw rate-change fields in a defaulting map; previousRate is a nullable Double and newRate
 * a primitive double.
 */
package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

public final class RateChangeParams {

    public final Map<String, Object> values;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(RateChangeParams.class, "previousRate", "getPreviousRate()Ljava/lang/Double;", 0),
            Reflection.property1(new PropertyReference1Impl(RateChangeParams.class, "newRate", "getNewRate()D", 0))
    };
    
    public RateChangeParams(Map<String, String> rawValues) {
        // Missing keys read through MapsKt.getValue get the DefaultProvider's value.
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(29));
    }
}
