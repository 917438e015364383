package app.params;

import app.process.ProviderThunk;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class TransitionParams {

    public final Map<String, Object> values;
    public final Lazy lazyValues;

    /**
     * Seven String properties. The previous* entries sit beside name, id and type under their own
     * keys.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("name", 0, "getName()Ljava/lang/String;", TransitionParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, TransitionParams.class, "id", "getId()Ljava/lang/String;", 0),
            new PropertyReference("type", 0, "getType()Ljava/lang/String;", TransitionParams.class),
            new PropertyReference("previousName", 0, "getPreviousName()Ljava/lang/String;", TransitionParams.class),
            new PropertyReference("previousType", 0, "getPreviousType()Ljava/lang/String;", TransitionParams.class),
            new PropertyReference("previousId", 0, "getPreviousId()Ljava/lang/String;", TransitionParams.class),
            new PropertyReference("transitionType", 0, "getTransitionType()Ljava/lang/String;", TransitionParams.class)
    };

    public TransitionParams(Map<String, String> rawEvent) {
        // ParamsMapper(3) returns null for any input. values is assigned before this is handed to
        // ProviderThunk.
        this.values = MapsKt.withDefault(rawEvent, new ParamsMapper(3));
        this.lazyValues = LazyKt.lazy(new ProviderThunk(this, 16));
    }
}
