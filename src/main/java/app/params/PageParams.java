package app.params;

import java.util.Map;

import jvm.ReflectionSupport;
import jvm.PropertyReference;

import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

import properties.PropertyFactory;

public final class PageParams {

    public final Map<String, Object> values;

    /**
     * Three String properties, whose names are the keys read from values.
     */
    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference("url", 0, "getUrl()Ljava/lang/String;", PageParams.class),
            PropertyFactory.create(ReflectionSupport.FACTORY, PageParams.class, "title", "getTitle()Ljava/lang/String;", 0),
            new PropertyReference("referrer", 0, "getReferrer()Ljava/lang/String;", PageParams.class)
    };

    public PageParams(Map<String, String> rawValues) {
        // ParamsMapper(2) returns null for any input.
        this.values = MapsKt.withDefault(rawValues, new ParamsMapper(2));
    }
}
