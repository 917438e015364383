package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import jvm.SerializerLambda;

import kotlin.collections.i0_2;

import reflect.PropertyRef;

public final class ProgressParams {

    public final Map<String, Object> values;

    public static final PropertyRef[] PROPERTIES = new PropertyRef[] {
            new SerializerLambda("percentProgress", 0, "getPercentProgress()Ljava/lang/Integer;", ProgressParams.class)
    };

    public ProgressParams(Map<String, String> rawValues) {
        this.values = i0_2.b(rawValues, new DefaultProvider(27));
    }

    /**
     * Casts whatever is stored under percentProgress to Integer. Any other non-null type throws
     * ClassCastException.
     */
    public Integer getPercentProgress2() {
        return (Integer) i0_2.a(PROPERTIES[0].getName(), values);
    }
}
