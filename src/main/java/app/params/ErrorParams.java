/*
 * Wraps raw error fields (errorCode, errorName, errorDescription) in a map whose missing-key
 * lookups through MapsKt.getValue go to a DefaultProvider.
 */
package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

public final class ErrorParams {

    public final Map<String, Object> values;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(ErrorParams.class, "errorCode", "getErrorCode()Ljava/lang/String;", 0),
            Reflection.property1(new PropertyReference1Impl(ErrorParams.class, "errorName", "getErrorName()Ljava/lang/String;", 0)),
            new PropertyReference1Impl(ErrorParams.class, "errorDescription", "getErrorDescription()Ljava/lang/String;", 0),
    };

    public ErrorParams(Map<String, String> rawValues) {
        // The wrapper reads through to rawValues, so later changes to that map show here.
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(28));
    }
}
