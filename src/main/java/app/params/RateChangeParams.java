package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class RateChangeParams {

    public final Map<String, Object> values;

    /**
     * previousRate is a nullable Double. newRate is a primitive double.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("previousRate", 0, "getPreviousRate()Ljava/lang/Double;", RateChangeParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, RateChangeParams.class, "newRate", "getNewRate()D", 0)
    };
    
    public RateChangeParams(Map<String, String> rawValues) {
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(29));
    }
}
