/*
 * Wraps raw progress fields in a defaulting map and exposes percentProgress as a nullable Integer.
 */
package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

public final class ProgressParams {

    public final Map<String, Object> values;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(ProgressParams.class, "percentProgress", "getPercentProgress()Ljava/lang/Integer;", 0)
    };

    public ProgressParams(Map<String, String> rawValues) {
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(27));
    }

    public Integer getPercentProgress() {
        // Reads the key named by PROPERTIES[0], which is percentProgress; a missing key yields the
        // DefaultProvider's value, and the result is cast to Integer.
        return (Integer) MapsKt.getValue(values, PROPERTIES[0].getName());
    }
}
