package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class ErrorParams {

    public final Map<String, Object> values;

    /**
     * The names of these refs are the keys read from values. All three are Strings.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("errorCode", 0, "getErrorCode()Ljava/lang/String;", ErrorParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, ErrorParams.class, "errorName", "getErrorName()Ljava/lang/String;", 0),
            new PropertyReference("errorDescription", 0, "getErrorDescription()Ljava/lang/String;", ErrorParams.class),
    };

    public ErrorParams(Map<String, String> rawValues) {
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(28));
    }
}
