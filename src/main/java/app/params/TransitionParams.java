/*
 * Wraps raw transition fields in a map whose missing keys default to null, and keeps a value that
 * ProviderThunk computes lazily from this object. PROPERTIES names the current and previous name,
 * id and type, plus transitionType.
 */
package app.params;

import app.process.ProviderThunk;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty1;

public final class TransitionParams {

    public final Map<String, Object> values;
    public final Lazy lazyValues;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(TransitionParams.class, "name", "getName()Ljava/lang/String;", 0),
            Reflection.property1(new PropertyReference1Impl(TransitionParams.class, "id", "getId()Ljava/lang/String;", 0)),
            new PropertyReference1Impl(TransitionParams.class, "type", "getType()Ljava/lang/String;", 0),
            new PropertyReference1Impl(TransitionParams.class, "previousName", "getPreviousName()Ljava/lang/String;", 0),
            new PropertyReference1Impl(TransitionParams.class, "previousType", "getPreviousType()Ljava/lang/String;", 0),
            new PropertyReference1Impl(TransitionParams.class, "previousId", "getPreviousId()Ljava/lang/String;", 0),
            new PropertyReference1Impl(TransitionParams.class, "transitionType", "getTransitionType()Ljava/lang/String;", 0)
    };

    public TransitionParams(Map<String, String> rawEvent) {
        // Kind 3 returns null for any key.
        this.values = MapsKt.withDefault(rawEvent, new ParamsMapper(3));
        // Assigned after values, and nothing here evaluates it during construction, so the thunk
        // first runs on access and, under the default synchronized mode, runs only once after it
        // succeeds.
        this.lazyValues = LazyKt.lazy(new ProviderThunk(this, 16));
    }
}
