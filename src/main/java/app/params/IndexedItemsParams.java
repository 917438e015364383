/*
 * Wraps raw index fields in a defaulting map and names two properties: a primitive int index and a
 * nullable Integer itemsCount.
 */
package app.params;

import app.process.DefaultProvider;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;

public final class IndexedItemsParams {

    public final Map<String, Object> values;

    public static final KProperty1[] PROPERTIES = new KProperty1[] {
            new PropertyReference1Impl(IndexedItemsParams.class, "index", "getIndex()I", 0),
            Reflection.property1(new PropertyReference1Impl(IndexedItemsParams.class, "itemsCount", "getItemsCount()Ljava/lang/Integer;", 0))
    };

    public IndexedItemsParams(Map<String, String> rawValues) {
        // Missing keys read through MapsKt.getValue get the DefaultProvider's value instead of an
        // exception.
        this.values = MapsKt.withDefault(rawValues, new DefaultProvider(26));
    }
}
