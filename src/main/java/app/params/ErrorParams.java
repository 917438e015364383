package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.SerializerLambda;

import kotlin.collections.MapsKt;

import properties.PropertyFactory;

import reflect.PropertyRef;

public final class ErrorParams {

    public final Map<String, Object> values;

    /**
     * The names of these refs are the keys read from values. All three are Strings.
     */
    public static final PropertyRef[] PROPERTIES = new PropertyRef[] {
            new SerializerLambda("errorCode", 0, "getErrorCode()Ljava/lang/String;", ErrorParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, ErrorParams.class, "errorName", "getErrorName()Ljava/lang/String;", 0),
            new SerializerLambda("errorDescription", 0, "getErrorDescription()Ljava/lang/String;", ErrorParams.class),
    };

    public ErrorParams(Map<String, String> rawValues) {
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(28));
    }
}
