package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.SerializerLambda;

import kotlin.collections.MapsKt;

import properties.PropertyFactory;

import reflect.PropertyRef;

public final class RateChangeParams {

    public final Map<String, Object> values;

    /**
     * previousRate is a nullable Double. newRate is a primitive double.
     */
    public static final PropertyRef[] PROPERTIES = new PropertyRef[] {
            new SerializerLambda("previousRate", 0, "getPreviousRate()Ljava/lang/Double;", RateChangeParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, RateChangeParams.class, "newRate", "getNewRate()D", 0)
    };
    
    public RateChangeParams(Map<String, String> rawValues) {
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(29));
    }
}
